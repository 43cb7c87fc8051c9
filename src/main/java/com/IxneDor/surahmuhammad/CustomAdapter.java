package com.IxneDor.surahmuhammad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.IxneDor.surahmuhammadwithmp3.R;

/**
 * List of app entries. Each name in result is paired by index with the image in imageId.
 */
public class CustomAdapter extends BaseAdapter {
    String[] result;
    Context context;
    int[] imageId;
    /**
     * Static, so it is replaced on every construction and shared by all instances.
     */
    private static LayoutInflater inflater=null;
    public CustomAdapter(Context mainActivity, String[] prgmNameList, int[] prgmImages) {
        result = prgmNameList;
        context = mainActivity;
        imageId = prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Row count comes from result alone. imageId must be at least as long, or getView throws
        // for the extra rows.
        return result.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the index itself, not the name.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // A fresh row is inflated on every call and convertView is not reused, so no Holder state
        // carries between rows.
        View rowView = inflater.inflate(R.layout.islamic_applications_inner, null);
        holder.tv = rowView
                .findViewById(R.id.textView1);
        holder.img = rowView
                .findViewById(R.id.imageView1);
        holder.tv.setText(result[position]);
        holder.img.setImageResource(imageId[position]);

        // position is final so the listener keeps the row index it was bound with.
        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CallFunc(position);
            }
        });

        return rowView;
    }

    /**
     * Uses the same index-to-package table as AppStore. Positions outside 0–16 open
     * "remember.things" instead.
     */
    public void CallFunc(final int position) {
        String uri = "remember.things";
        switch (position)
        {
            case 0:
                uri="com.IxneDor.ayatulkursiwithmp3";
                break;
            case 1:
                uri="com.ixnedor.jeetoinaamghar";
                break;
            case 2:
                uri="com.IxneDor.androidvolume";
                break;
            case 3:
                uri="kq.quran.pakmp3surahyaseen";
                break;
            case 4:
                uri="com.IxneDor.islamicbooks";
                break;
            case 5:
                uri="com.KQInnovation.shabankefazail";
                break;
            case 6:
                uri="com.IxneDor.surahwaqiahwithmp3";
                break;
            case 7:
                uri="com.ixnedor.surahalfathwithmp3";
                break;
            case 8:
                uri="com.IxneDor.surahmaryamwithmp3";
                break;
            case 9:
                uri="com.IxneDor.suraharrahman";
                break;
            case 10:
                uri="com.kqinnovation.surahkahf";
                break;
            case 11:
                uri="com.IxneDor.surahassajdahwithmp3";
                break;
            case 12:
                uri="com.IxneDor.surahikhlas";
                break;
            case 13:
                uri="kq.quran.surahmulk";
                break;
            case 14:
                uri="kq.quran.suraharrahman";
                break;
            case 15:
                uri="remember.things";
                break;
            case 16:
                uri="com.IxneDor.surahmuzammil";
                break;
        }
        // If Utility.goToAppStore throws ActivityNotFoundException, the web listing is opened
        // instead.
        try {
            Utility.goToAppStore(uri, context);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + uri)));
        }
    }
}
