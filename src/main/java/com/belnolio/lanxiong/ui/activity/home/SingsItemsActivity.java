/*
 * Shows the sign items of one category in a two-column grid. start passes title and type as
 * extras. loadData reads them and parses signs/txt/<type>.txt into items. initLoadData then turns
 * each item's image name into an asset path, binds items to SingsItemsAdapter and wires the
 * clicks. Which asset folder is searched depends on type and title, and where a click goes depends
 * on title. Because paths are resolved once here, the adapter only opens the stored paths when it
 * binds.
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
import androidx.recyclerview.widget.GridLayoutManager;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.adapter.base.Adapter;
import com.belnolio.lanxiong.base.NovelBaseActivity;
import com.belnolio.lanxiong.databinding.ActivityItemSingsBinding;
import com.belnolio.lanxiong.databinding.ItemSingsItemlistBinding;
import com.belnolio.lanxiong.model.SingsItemInfo;
import com.belnolio.lanxiong.viewmodel.home.HomeViewModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * 标志 三级列表页
 */
public class SingsItemsActivity extends NovelBaseActivity<HomeViewModel<SingsItemsActivity>, ActivityItemSingsBinding> {
    /**
     * Parsed records in file order; the click handler reports positions in this same order.
     */
    public ArrayList<SingsItemInfo> items = new ArrayList<>();
    /**
     * Holds the directory listing last taken in initLoadData.
     */
    public String [] assetFiles;
    public String title;
    public String type;
    /**
     * The file text with "//" after each line, split back into records below.
     */
    public String fileText;

    public SingsItemsActivity() {
        super(R.layout.activity_item_sings);
    }

    public static void start(Context context,String title, String type) {
        Intent intent = new Intent(context, SingsItemsActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void loadData() {
        binding.bottomView.getLayoutParams().height = getScreenHeight(getContext());
        title = getIntent().getStringExtra("title");
        setTitleText(title, Color.WHITE);
        type = getIntent().getStringExtra("type");
        Logger.log("SingsItemsActivity"+type);
        try {
            // type picks the file, so a type T reads signs/txt/T.txt.
            InputStream inputStream = getAssets().open("signs/txt/"+type+".txt");
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line=reader.readLine()) != null) {
                builder.append(line).append("//");
            }
            fileText = builder.toString();
            reader.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String [] lines = fileText.split("//");
        Logger.log("signs   "+lines.length);
        for (int i =0; i< lines.length; i++) {
            // Each record needs an id, a title and an image name. The fourth field, content, is
            // optional and is set only when present: "3|Name|b7" has no content, while
            // "3|Name|b7|text" does.
            String [] contexts = lines[i].split("\\|");
            SingsItemInfo signsInfo = new SingsItemInfo();
            signsInfo.setId(contexts[0]);
            signsInfo.setTitle(contexts[1]);
            signsInfo.setImgs(contexts[2]);
            if (contexts.length >= 4){
                signsInfo.setContent(contexts[3]);
            }
            items.add(signsInfo);
        }
    }

    /**
     * Static accessors used from the anonymous click listener. itemsOf returns the activity's own
     * list object as a raw ArrayList.
     */
    public static String titleOf(SingsItemsActivity activity) {
        return activity.title;
    }

    public static ArrayList itemsOf(SingsItemsActivity activity) {
        return activity.items;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onRestoreState(Bundle bundle) {

    }

    /**
     * Runs after loadData (the hook that follows it), which sets type and title and fills items.
     * A null type throws at the contains check.
     */
    @Override
    public void initLoadData(){
        AssetManager assetManager = getAssets();
        try {
            // Types containing signs_jtbz sit one level deeper, under signs/signs_jtbz/<type>, so
            // this loop looks for the subfolder whose name equals type.
            if (type.contains("signs_jtbz")){
                assetFiles = assetManager.list("signs/signs_jtbz");
                for (String s:assetFiles){
                    if (type.equals(s)){
                        String []  f = assetManager.list("signs/signs_jtbz/"+s);
                        for (int i =0;i<f.length;i++){
                            // For each file, only the first item whose image name plus ".webp"
                            // matches it gets the path. The break stops there, so if two items
                            // share a name only the earlier one gets a path.
                            for (int j = 0; j < items.size(); j++) {
                                if ((items.get(j).getImgs()+".webp").equals(f[i])){
                                    String filename = "signs/signs_jtbz/"+s+"/"+f[i];
                                    items.get(j).setImagePath(filename);
                                    break;
                                }
                            }
                        }
                    }
                }
            }else if (title.equals("新版交警手势图解") || title.equals("交通事故责任认定详细图解")){
                // These two titles loop over items first. Each item takes the first file that
                // matches, so every item whose file exists gets a path; for example, imgs "b7"
                // with b7.webp present gives signs/<type>/b7.webp.
                assetFiles = assetManager.list("signs/"+type);
                for (int i =0;i<items.size();i++){
                    for (int j = 0; j < assetFiles.length; j++) {
                        if ((items.get(i).getImgs()+".webp").equals(assetFiles[j])){
                            String filename = "signs/"+type+"/"+assetFiles[j];
                            items.get(i).setImagePath(filename);
                            break;
                        }
                    }
                }
            }else {
                // All other pages use signs/<type> and loop over files first, like the first
                // branch, so an image name shared by several items gives a path to the earliest
                // one only.
                assetFiles = assetManager.list("signs/"+type);
                for (int i = 0; i < assetFiles.length; i++) {
                    for (int j = 0; j < items.size(); j++) {
                        if ((items.get(j).getImgs()+".webp").equals(assetFiles[i])){
                            String filename = "signs/"+type+"/"+assetFiles[i];
                            items.get(j).setImagePath(filename);
                            break;
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The adapter is built only after the paths are resolved, so binds can see imagePath.
        // Because the catch above swallows IO errors, the grid still appears with whatever paths
        // were set before the failure.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        Adapter adapter =new SingsItemsAdapter(getApplicationContext(),items,type);
        binding.recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new Adapter.ItemClickListener<SingsItemInfo>() {
            @Override
            public void onItemClick(@NonNull View view, SingsItemInfo singsInfo, int i) {
                // The police-gesture page opens its detail view with the title and content;
                // content is unset when the record had only three fields. Every other page passes
                // a 1-based position (the first cell gives 1) together with the whole items list.
                if (titleOf(SingsItemsActivity.this).equals("新版交警手势图解")) {
                    SingsItemsDetailsNewTrafficPoliceActivity.Launcher.start(getContext(),singsInfo.getTitle(),singsInfo.getContent());
                }else {
                    SingsItemsDetailsActivity.Launcher.start(getContext(), i + 1, itemsOf(SingsItemsActivity.this));
                }
            }
        });
    }

    public class SingsItemsAdapter extends  Adapter<SingsItemInfo> {
        /**
         * Stored from the constructor; bindItem reads only the item's own path.
         */
        public String type;
        public String [] imageFiles;
        public SingsItemsAdapter(Context context, ArrayList<SingsItemInfo> data,String type) {
            super(1, R.layout.item_sings_itemlist, data);
            this.type= type;
        }

        @Override
        public void bindItem(ViewDataBinding binding, SingsItemInfo item, int position) {
            super.bindItem(binding, item, position);
            ItemSingsItemlistBinding itemBinding = (ItemSingsItemlistBinding) binding;
            itemBinding.titleText.setText(item.getTitle());

            // Items that got no path in initLoadData skip decoding, so nothing is set on their
            // coverImage here.
            if (item.getImagePath() != null){
                AssetManager assetManager = getAssets();
                try {
                    InputStream inputStream = assetManager.open(item.getImagePath());
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    itemBinding.coverImage.setImageBitmap(bitmap);
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }


        }
    }
}
