/*
 * Backs a list whose rows each show a name and an image taken from two parallel arrays at the same
 * index. A click on a row sends that index to openAppListing, which maps it to a package name and
 * opens its store page. The index table in openAppListing matches AppStore's for 0 to 16, but its
 * fallback for other indices is "remember.things" rather than AppStore's.
 */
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
 * List of app entries. Each name in appNames is paired by index with the image in imageId.
 */
public class CustomAdapter extends BaseAdapter {
    String[] appNames;
    Context context;
    int[] imageId;
    /**
     * Static, so it is shared by every instance and replaced by each new constructor call. getView
     * uses whichever inflater was set last.
     */
    private static LayoutInflater inflater=null;
    public CustomAdapter(Context mainActivity, String[] prgmNameList, int[] prgmImages) {
        appNames = prgmNameList;
        context = mainActivity;
        imageId = prgmImages;
        inflater = ( LayoutInflater )context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // Row count comes from appNames alone. imageId must be at least as long, or getView throws
        // for the extra rows.
        return appNames.length;
    }

    @Override
    public Object getItem(int position) {
        // The position itself, boxed as an Integer, stands in for the item, so callers get no name
        // or image from it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Built fresh in each getView and never attached to the row as a tag, so it only groups the
     * two lookups.
     */
    public class Holder
    {
        TextView tv;
        ImageView img;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        // convertView is ignored, so every call inflates a new row. Inflating with a null parent
        // drops the layout parameters set on the row's root in XML.
        View rowView = inflater.inflate(R.layout.islamic_applications_inner, null);
        holder.tv = rowView
                .findViewById(R.id.textView1);
        holder.img = rowView
                .findViewById(R.id.imageView1);
        holder.tv.setText(appNames[position]);
        holder.img.setImageResource(imageId[position]);

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is final, so the listener keeps the index of the row it was created
                // for.
                openAppListing(position);
            }
        });

        return rowView;
    }

    public void openAppListing(final int position) {
        // Used when position falls outside 0 to 16, and index 15 also yields this package.
        String packageName = "remember.things";
        switch (position)
        {
            case 0:
                packageName="com.IxneDor.ayatulkursiwithmp3";
                break;
            case 1:
                packageName="com.ixnedor.jeetoinaamghar";
                break;
            case 2:
                packageName="com.IxneDor.androidvolume";
                break;
            case 3:
                packageName="kq.quran.pakmp3surahyaseen";
                break;
            case 4:
                packageName="com.IxneDor.islamicbooks";
                break;
            case 5:
                packageName="com.KQInnovation.shabankefazail";
                break;
            case 6:
                packageName="com.IxneDor.surahwaqiahwithmp3";
                break;
            case 7:
                packageName="com.ixnedor.surahalfathwithmp3";
                break;
            case 8:
                packageName="com.IxneDor.surahmaryamwithmp3";
                break;
            case 9:
                packageName="com.IxneDor.suraharrahman";
                break;
            case 10:
                packageName="com.kqinnovation.surahkahf";
                break;
            case 11:
                packageName="com.IxneDor.surahassajdahwithmp3";
                break;
            case 12:
                packageName="com.IxneDor.surahikhlas";
                break;
            case 13:
                packageName="kq.quran.surahmulk";
                break;
            case 14:
                packageName="kq.quran.suraharrahman";
                break;
            case 15:
                packageName="remember.things";
                break;
            case 16:
                packageName="com.IxneDor.surahmuzammil";
                break;
        }
        // If Utility.goToAppStore throws ActivityNotFoundException, the same package is opened
        // through its web listing URL instead.
        try {
            Utility.goToAppStore(packageName, context);
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
