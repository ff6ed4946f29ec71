/*
 * Feeds a string array to a Spinner-style widget. The collapsed view and the drop-down rows both
 * go through getCustomView, so they share one custom layout with a single text field.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.belnolio.lanxiong.R;

public class StringArrayAdapter extends ArrayAdapter<String> {

    public Context context;
    public String[] values;

    public StringArrayAdapter(Context context, int textViewResourceId,
                              String[] objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        this.values = objects;
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Inflates a new row on every call without reusing convertView, and sets the label to the
     * array entry at the given position.
     */
    public View getCustomView( int position, View convertView,ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.item_spinner_text, parent, false);//这里注意第一个参数是用你自己定义的布局文件
        TextView label = (TextView) row.findViewById(R.id.spinner_item_text);
        label.setText(values[position]);
        return row;
    }
}
