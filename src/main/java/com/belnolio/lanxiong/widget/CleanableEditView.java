/*
 * Shows the right compound drawable as a clear button in an EditText. The field keeps the left and
 * right drawables given in the layout and shows the right one only while it has focus and text. A
 * touch released over the right edge clears the text. The view registers itself as its own focus
 * and text listener through resetDrawables, and every constructor also swaps the cursor drawable
 * by reflection on TextView's private fields.
 */
package com.belnolio.lanxiong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belnolio.lanxiong.R;

import java.lang.reflect.Field;

/**
 * EditView 自定义
 *
 */
@SuppressLint("AppCompatCustomView")
public class CleanableEditView extends EditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Mirrors the last onFocusChange value, so onTextChanged toggles the icon only while focused;
     * starts as true before any focus event.
     */
    public boolean isFocused = true;
    /**
     * Captured once from the layout's compound drawables; the right one is hidden and reshown by
     * the listeners below.
     */
    public Drawable drawableLeft, drawableRight;
    public int touchX = 0;

    /**
     * Chains through the two- and three-argument constructors, each of which also calls
     * setCursorDrawable, so starting here it runs three times.
     */
    public CleanableEditView(Context context) {
        this(context, null);
        setCursorDrawable();
    }

    /**
     * Writes the array into the editor's mCursorDrawable field; any reflective failure, such as a
     * field missing on the running platform, is printed and the default cursor stays.
     */
    private void setCursorDrawables(Drawable[] drawables) {

        try {
            // 获取android.widget.TextView的mEditor变量
            Field editorField = TextView.class.getDeclaredField("mEditor");
            editorField.setAccessible(true);
            Object editor = editorField.get(this);
            // 获取android.widget.Editor的mCursorDrawable变量，即光标label
            Field cursorField = editor.getClass().getDeclaredField(
                    "mCursorDrawable");
            cursorField.setAccessible(true);
            cursorField.set(editor, drawables);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EditText焦点变化监听器和内容变化监听器
     */
    public final void addListeners() {
        try {
            this.setOnFocusChangeListener(this);
            this.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets mCursorDrawableRes to R.drawable.H2 and fills the editor's drawable array with two
     * copies of it, so both entries use the same drawable.
     */
    public final void setCursorDrawable() {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            int mCursorDrawableRes = f.getInt(this);
            Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.H2);
            if (drawable1 != null) {  //一定要去重新获取drawable1，获取不到会显示默认的drawable
                Drawable[] cursorDrawables = new Drawable[]{drawable1, drawable1};
                f.set(this, R.drawable.H2);
                setCursorDrawables(cursorDrawables);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置drawableLeft和drawableRight，并且设置是否有焦点的监听
     */
    public final void resetDrawables() {
        try {
            // Drops the right drawable so the clear icon starts hidden, then registers the
            // listeners; calling this again would add the text watcher a second time.
            this.setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft,
                    null, null, null);
            this.addListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化drawableLeft和drawableRight
     *
     * @param attrs
     */
    public final void initDrawables(AttributeSet attrs) {
        try {
            // Index 0 is left and index 2 is right; they are read before resetDrawables removes
            // the right one, which would otherwise be lost.
            this.drawableLeft = this.getCompoundDrawables()[0];
            this.drawableRight = this.getCompoundDrawables()[2];
            this.resetDrawables();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        try {
            this.isFocused = hasFocus;
            String text = this.getText().toString();
            //当具备焦点的时候并且文本框不为空，将右侧的删除图片显示出来
            if (hasFocus) {
                // An empty text keeps the icon hidden even with focus.
                if (text.equalsIgnoreCase("")) {
                    this.setCompoundDrawablesWithIntrinsicBounds(
                            this.drawableLeft, null, null, null);
                } else {
                    this.setCompoundDrawablesWithIntrinsicBounds(
                            this.drawableLeft, null, this.drawableRight, null);
                }
            }
            //不具备焦点的时候就将右侧删除图片设置为null传null说明不显示就是gone
            if (!hasFocus) {
                this.setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft,
                        null, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs after the text has changed, and only while focused: an empty result hides the icon,
        // and any text shows it.
        if (this.isFocused) {
        	//如果文本框内容为空，隐藏右侧清除图标
            if (TextUtils.isEmpty(s)) {
                this.setCompoundDrawablesWithIntrinsicBounds(
                        this.drawableLeft, null, null, null);
            } else {
   		  //反之显示右侧清除图标
                if (this.drawableRight == null) {
                    // When none was captured from the layout, the current right drawable is taken
                    // instead; if that is null too, no icon appears.
                    this.drawableRight = this.getCompoundDrawables()[2];
                }
                this.setCompoundDrawablesWithIntrinsicBounds(this.drawableLeft,
                        null, this.drawableRight, null);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 获取用户输入的内容
     *
     * @return
     */
    public String getTextString() {
        return this.getText().toString();
    }

    /**
     * 重写onTouchEvent方法，当用户在右侧删除图片处抬起手指(ACTION_UP)的时候就将输入删除
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int actionX;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:// 手指抬起
                    // Only ACTION_UP is handled. The touch clears when its x lies within the right
                    // compound padding, which includes the icon: with width 600 and compound
                    // padding right 80, any x of 520 or more clears non-empty text.
                    actionX = (int) event.getX();
                    this.touchX = actionX;
                    //判断点在右侧输入框图标之上的时候将内容清空
                    if (this.getWidth() - this.touchX <= this
                            .getCompoundPaddingRight()
                            && !TextUtils.isEmpty(this.getText().toString())) {
                        this.setText("");
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event still goes to EditText, so normal EditText handling also runs for the clearing
        // touch.
        return super.onTouchEvent(event);
    }

    public CleanableEditView(Context context, AttributeSet attrs) {
        // android.R.attr.editTextStyle applies the platform EditText style when the view is
        // inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
        setCursorDrawable();
    }

    public CleanableEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // initDrawables needs the drawables that super applied from the layout, so it must run
        // after super.
        this.initDrawables(attrs);
        setCursorDrawable();
    }
}
