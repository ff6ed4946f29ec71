/*
 * Builds the list of traffic sign categories. loadData reads one asset text file of pipe-separated
 * records into signs. setupList binds that same signs list to a vertical RecyclerView through
 * SingsAdapter, and tapping a row opens SingsItemsActivity with that category's title and type.
 * For each row, SingsAdapter takes the first four names from the record's image field and matches
 * them against the .webp files in the asset folder named after the record's type.
 */
package com.belnolio.lanxiong.ui.activity.home;

import uiutil.Logger;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.adapter.base.Adapter;
import com.belnolio.lanxiong.base.NovelBaseActivity;
import com.belnolio.lanxiong.databinding.ActivitySingsBinding;
import com.belnolio.lanxiong.databinding.ItemSingsListBinding;
import com.belnolio.lanxiong.model.SingsInfo;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 标志 二级列表页
 */
public class SingsItemActivity extends NovelBaseActivity<HomeViewModel<SingsItemActivity>, ActivitySingsBinding> {

    /**
     * loadData fills this with one entry per record line, and setupList passes the same list
     * object to SingsAdapter.
     */
    public ArrayList<SingsInfo> signs = new ArrayList<>();
    /**
     * Holds the whole asset file with "//" after each line, so the records can be split apart
     * again after reading. A record that itself contains "//" would therefore split into two.
     */
    public String signsText;

    public SingsItemActivity() {
        super(R.layout.activity_sings);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the caller pass a non-Activity context, such as the application
     * context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SingsItemActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRestoreState(Bundle bundle) {

    }

    @Override
    public void setupList(){
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Adapter adapter =new SingsAdapter(getApplicationContext(),signs);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new Adapter.ItemClickListener<SingsInfo>() {
            @Override
            public void onItemClick(@NonNull View view, SingsInfo singsInfo, int i) {
                // The record's type becomes the asset name the next page reads, so a type T opens
                // signs/txt/T.txt and its images.
                SingsItemsActivity.start(getContext(),singsInfo.getTitle(),singsInfo.getType());
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void loadData(){
        binding.view.getLayoutParams().height = getScreenHeight(getContext());
        setTitleText("交通标志大全", Color.WHITE);
        try {
            InputStream inputStream = getAssets().open("signs/txt/signs_jtbz.txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            // readLine strips line endings, so "//" is appended to mark where each line ended.
            while ((line=reader.readLine()) != null) {
                builder.append(line).append("//");
            }
            signsText = builder.toString();
            reader.close();
            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // split drops trailing empty strings, so the "//" after the last line adds no empty
        // record.
        String [] lines = signsText.split("//");
        Logger.log("signs   "+lines.length);
        for (int i =0; i< lines.length; i++) {
            // split takes a regex, so the pipe has to be escaped. Each line needs at least five
            // fields: id, type, title, size and a comma-separated image list. For example,
            // "1|T|Name|12|a1,a2,a3,a4" gives size "12" and images a1 to a4.
            String [] contexts = lines[i].split("\\|");
            SingsInfo signsInfo = new SingsInfo();
            signsInfo.setId(contexts[0]);
            signsInfo.setType(contexts[1]);
            signsInfo.setTitle(contexts[2]);
            signsInfo.setSize(contexts[3]);
            signsInfo.setImgs(contexts[4]);
            signs.add(signsInfo);
        }
    }

    public class SingsAdapter extends  Adapter<SingsInfo> {

        public SingsAdapter(Context context, ArrayList<SingsInfo> data) {
            super(1, R.layout.item_sings_list, data);
        }

        @Override
        public void bindItem(ViewDataBinding binding, SingsInfo item, int position) {
            super.bindItem(binding, item, position);
            ItemSingsListBinding itemBinding = (ItemSingsListBinding) binding;
            itemBinding.titleText.setText(item.getTitle());
            // The count is shown with 张 appended, so a size of "12" displays as "12张".
            itemBinding.sizeText.setText(item.getSize()+"张");
            // The record needs at least four comma-separated names, because imags[0] to imags[3]
            // are compared against every file in the folder.
            String [] imags = item.getImgs().split(",");

            AssetManager assetManager = getAssets();
            try {
                // The category root is listed on every bind, and only the subfolder whose name
                // equals the item's type is scanned.
                String []  d = assetManager.list("signs/signs_jtbz");
                for (String s:d){
                    if (item.getType().equals(s)){
                        String []  img = assetManager.list("signs/signs_jtbz/"+s);
                        for (String f:img){
                            // Each file is tested against all four names, so one pass over the
                            // folder fills coverImage1 to coverImage4. A name with no matching
                            // .webp file leaves its slot unchanged.
                            if ((imags[0]+".webp").equals(f)){
                                InputStream inputStream = assetManager.open("signs/signs_jtbz/"+s+"/"+f);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                ((ItemSingsListBinding) binding).coverImage1.setImageBitmap(bitmap);

                                inputStream.close();
                            }
                            if ((imags[1]+".webp").equals(f)){
                                InputStream inputStream = assetManager.open("signs/signs_jtbz/"+s+"/"+f);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                ((ItemSingsListBinding) binding).coverImage2.setImageBitmap(bitmap);

                                inputStream.close();
                            }
                            if ((imags[2]+".webp").equals(f)){
                                InputStream inputStream = assetManager.open("signs/signs_jtbz/"+s+"/"+f);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                ((ItemSingsListBinding) binding).coverImage3.setImageBitmap(bitmap);

                                inputStream.close();
                            }if ((imags[3]+".webp").equals(f)){
                                InputStream inputStream = assetManager.open("signs/signs_jtbz/"+s+"/"+f);
                                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                                ((ItemSingsListBinding) binding).coverImage4.setImageBitmap(bitmap);

                                inputStream.close();
                            }

                        }
                    }
                }
            } catch (IOException e) {
                // An IO failure stops the scan for this row and is only printed, so the row keeps
                // whatever images it already had.
                e.printStackTrace();
            }

        }
    }
}
