/*
 * Shows the surah as flip pages in a FlipViewController, choosing one of three page tables from
 * the "language" extra of the launching intent. One adapter pairs three asset verse images with
 * three translation strings from resources on each page. The other adapter loads all six views of
 * a page from asset images, either verse images paired with translation images or six verse
 * images. Each adapter class keeps its pages in a static list that its constructor empties and
 * refills. getView decodes a page's bitmaps every time that page is requested, and the flip view
 * is paused and resumed with the activity.
 */
package com.IxneDor.surahmuhammad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.IxneDor.surahmuhammadwithmp3.R;
import com.aphidmobile.flip.FlipViewController;
import com.aphidmobile.utils.IO;

import java.util.ArrayList;
import java.util.List;

public class FlipImages extends AppCompatActivity {

    private FlipViewController flipView;
    static String para = "1";
    /**
     * Static, so it outlives the activity: a launch whose intent carries no extras keeps the value
     * from the previous launch. It is compared case-sensitively against "urdu" and "arabic" below.
     */
    static String Language;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while this window is showing, so the display doesn't sleep between
        // flips.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Animation purpose
        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        //Get the intent
        Bundle bundle = getIntent().getExtras();
        //Extract the data
        if (bundle != null) {
            // Bundle.getString gives null when the extras have no "language" key.
            Language = bundle.getString("language");
        }
        // Built and given its adapter before setContentView, so the flip view is the whole content
        // of the activity.
        flipView = new FlipViewController(this);
        //Selecting language

        if (Language.equals("urdu")) {
            // false selects the table that pairs each verse image with a translation image.
            flipView.setAdapter(new FlipImages.MyBaseAdapterUrdu(this,false));
        } else if (Language.equals("arabic"))  {
            // true selects the table with six verse images per page and no translation images.
            flipView.setAdapter(new FlipImages.MyBaseAdapterUrdu(this,true));
        } else {
            // Any other value gets the adapter whose translations are string resources shown in
            // text views.
            flipView.setAdapter(new FlipImages.MyBaseAdapter(this));
        }

        setContentView(flipView);

    }

    // Resumes the flip view together with the activity.
    @Override
    protected void onResume() {
        super.onResume();
        flipView.onResume();
    }

    // Pauses the flip view together with the activity.
    @Override
    protected void onPause() {
        super.onPause();
        flipView.onPause();
    }

    /**
     * A Base Adapter used to display a list of image resources.
     */
    private static class MyBaseAdapter extends BaseAdapter {

        /**
         * One flip page: three asset image names and three string resource ids, paired by index
         * (imageFilename with translation, imageFilename2 with translation2, imageFilename3 with
         * translation3).
         */
        private static class Data {
            public String imageFilename;
            public String imageFilename2;
            public String imageFilename3;
            public int translation, translation2, translation3;
            private Data(String imageFilename, String imageFilename2, String imageFilename3, int translation, int translation2, int translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
        }

        /**
         * Static and shared by every instance of this adapter. The constructor empties it before
         * adding its 17 pages, so a second adapter replaces the list instead of appending another
         * 17.
         */
        private static List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();

        private LayoutInflater inflater;

        private MyBaseAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            // Removes from the front until empty, the same effect as clear().
            while (IMG_DESCRIPTIONS.size()>0) {
                IMG_DESCRIPTIONS.remove(0);
            }
            // Entries run in file-name order, three per page, and a name split into _a/_b parts
            // can continue on the next page, as 47_2_a does here with 47_2_b on the next row.
            IMG_DESCRIPTIONS.add(new Data("bismillah.png", "47_1.png", "47_2_a.png", R.string.et_bismillah, R.string.et1, R.string.et2_a));
            IMG_DESCRIPTIONS.add(new Data("47_2_b.png", "47_3_a.png", "47_3_b.png", R.string.et2_b, R.string.et3_a, R.string.et3_b));
            IMG_DESCRIPTIONS.add(new Data("47_4_a.png", "47_4_b.png", "47_4_c.png", R.string.et4_a, R.string.et4_b, R.string.et4_c));
            IMG_DESCRIPTIONS.add(new Data("47_5.png", "47_6.png", "47_7.png", R.string.et5, R.string.et6, R.string.et7));
            IMG_DESCRIPTIONS.add(new Data("47_8.png", "47_9.png", "47_10.png", R.string.et8, R.string.et9, R.string.et10));
            IMG_DESCRIPTIONS.add(new Data("47_11.png", "47_12_a.png", "47_12_b.png", R.string.et11, R.string.et12_a, R.string.et12_b));
            IMG_DESCRIPTIONS.add(new Data("47_13.png", "47_14.png", "47_15_a.png", R.string.et13, R.string.et14, R.string.et15_a));
            IMG_DESCRIPTIONS.add(new Data("47_15_b.png", "47_15_c.png", "47_16_a.png", R.string.et15_b, R.string.et15_c, R.string.et16_a));
            IMG_DESCRIPTIONS.add(new Data("47_16_b.png", "47_17.png", "47_18.png", R.string.et16_b, R.string.et17, R.string.et18));
            IMG_DESCRIPTIONS.add(new Data("47_19.png", "47_20_a.png", "47_20_b.png", R.string.et19, R.string.et20_a, R.string.et20_b));
            IMG_DESCRIPTIONS.add(new Data("47_21.png", "47_22.png", "47_23.png", R.string.et21, R.string.et22, R.string.et23));
            IMG_DESCRIPTIONS.add(new Data("47_24.png", "47_25.png", "47_26.png", R.string.et24, R.string.et25, R.string.et26));
            IMG_DESCRIPTIONS.add(new Data("47_27.png", "47_28.png", "47_29.png", R.string.et27, R.string.et28, R.string.et29));
            IMG_DESCRIPTIONS.add(new Data("47_30.png", "47_31.png", "47_32_a.png", R.string.et30, R.string.et31, R.string.et32_a));
            IMG_DESCRIPTIONS.add(new Data("47_32_b.png", "47_33.png", "47_34.png", R.string.et32_b, R.string.et33, R.string.et34));
            IMG_DESCRIPTIONS.add(new Data("47_35.png", "47_36.png", "47_37.png", R.string.et35, R.string.et36, R.string.et37));
            // The last page fills its third slot by repeating the bismillah image and string, so
            // every page holds three pairs.
            IMG_DESCRIPTIONS.add(new Data("47_38_a.png", "47_38_b.png", "bismillah.png", R.string.et38_a, R.string.et38_b, R.string.et_bismillah));
        }

        @Override
        public int getCount() {
            // 17, the number of rows the constructor adds.
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed; no Data object is exposed.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // The layout is inflated only when no recycled view is passed. Every child view is
            // refilled below either way, so a recycled view never keeps content from another page.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.flip_images2_translation, null);
            }

            // position runs from 0 to getCount()-1; position 2, for example, gives the 47_4_a,
            // 47_4_b, 47_4_c row.
            Data data = IMG_DESCRIPTIONS.get(position);

            ImageView iv1 = convertView.findViewById(R.id.iv1);
            // The bitmap is decoded from assets on every call and nothing is cached, so flipping
            // back to a page reads its three files again.
            Bitmap image = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename);
            iv1.setImageBitmap(image);

            ImageView iv2 = convertView.findViewById(R.id.iv2);
            Bitmap image2 = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename2);
            iv2.setImageBitmap(image2);

            ImageView iv3 = convertView.findViewById(R.id.iv3);
            Bitmap image3 = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename3);
            iv3.setImageBitmap(image3);

            TextView tv1 = convertView.findViewById(R.id.tv1);
            // setText(int) looks the id up in string resources, so translation must hold a
            // resource id.
            tv1.setText(data.translation);

            TextView tv2 = convertView.findViewById(R.id.tv2);
            tv2.setText(data.translation2);

            TextView tv3 = convertView.findViewById(R.id.tv3);
            tv3.setText(data.translation3);

            return convertView;
        }
    }

    /**
     * A Base Adapter used to display a list of image resources.
     */
    private static class MyBaseAdapterUrdu extends BaseAdapter {

        /**
         * Same page shape as the other adapter's Data, but all six fields are asset file names.
         * The translation fields feed image views iv11, iv22 and iv33 instead of text views.
         */
        private static class Data {
            public String imageFilename;
            public String imageFilename2;
            public String imageFilename3;
            public String translation, translation2, translation3;
            private Data(String imageFilename, String imageFilename2, String imageFilename3, String translation, String translation2, String translation3) {
                this.imageFilename = imageFilename;
                this.imageFilename2 = imageFilename2;
                this.imageFilename3 = imageFilename3;
                this.translation = translation;
                this.translation2 = translation2;
                this.translation3 = translation3;
            }
        }

        /**
         * A separate list from the other adapter's, since each nested class has its own static
         * field. It is emptied and refilled on each construction in the same way.
         */
        private static List<Data> IMG_DESCRIPTIONS = new ArrayList<Data>();

        private LayoutInflater inflater;

        private MyBaseAdapterUrdu(Context context, boolean arabic) {
            inflater = LayoutInflater.from(context);
            while (IMG_DESCRIPTIONS.size()>0) {
                IMG_DESCRIPTIONS.remove(0);
            }
            // Translation table: 17 pages, with the verse image in each imageFilename field paired
            // with the translation image in the matching translation field.
            if (!arabic) {
                IMG_DESCRIPTIONS.add(new Data("bismillah.png", "47_1.png", "47_2_a.png", "bismillah_translation.png", "1.png", "2_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_2_b.png", "47_3_a.png", "47_3_b.png", "2_b.png", "3_a.png", "3_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_4_a.png", "47_4_b.png", "47_4_c.png", "4_a.png", "4_b.png", "4_c.png"));
                IMG_DESCRIPTIONS.add(new Data("47_5.png", "47_6.png", "47_7.png", "5.png", "6.png", "7.png"));
                IMG_DESCRIPTIONS.add(new Data("47_8.png", "47_9.png", "47_10.png", "8.png", "9.png", "10.png"));
                IMG_DESCRIPTIONS.add(new Data("47_11.png", "47_12_a.png", "47_12_b.png", "11.png", "12_a.png", "12_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_13.png", "47_14.png", "47_15_a.png", "13.png", "14.png", "15_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_15_b.png", "47_15_c.png", "47_16_a.png", "15_b.png", "15_c.png", "16_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_16_b.png", "47_17.png", "47_18.png", "16_b.png", "17.png", "18.png"));
                IMG_DESCRIPTIONS.add(new Data("47_19.png", "47_20_a.png", "47_20_b.png", "19.png", "20_a.png", "20_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_21.png", "47_22.png", "47_23.png", "21.png", "22.png", "23.png"));
                IMG_DESCRIPTIONS.add(new Data("47_24.png", "47_25.png", "47_26.png", "24.png", "25.png", "26.png"));
                IMG_DESCRIPTIONS.add(new Data("47_27.png", "47_28.png", "47_29.png", "27.png", "28.png", "29.png"));
                IMG_DESCRIPTIONS.add(new Data("47_30.png", "47_31.png", "47_32_a.png", "30.png", "31.png", "32_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_32_b.png", "47_33.png", "47_34.png", "32_b.png", "33.png", "34.png"));
                IMG_DESCRIPTIONS.add(new Data("47_35.png", "47_36.png", "47_37.png", "35.png", "36.png", "37.png"));
                // The last page fills its third pair with 47_empty.png and empty.png, so all six
                // image views still get a file to load.
                IMG_DESCRIPTIONS.add(new Data("47_38_a.png", "47_38_b.png", "47_empty.png", "38_a.png", "38_b.png", "empty.png"));
            } else {
                // Verse-only table: 9 pages of six verse images. getView puts imageFilename,
                // translation, imageFilename2, translation2, imageFilename3, translation3 into
                // iv1, iv11, iv2, iv22, iv3, iv33. This first row therefore shows bismillah.png,
                // 47_1.png, 47_2_a.png, 47_2_b.png, 47_3_a.png, 47_3_b.png in those views.
                IMG_DESCRIPTIONS.add(new Data("bismillah.png", "47_2_a.png", "47_3_a.png", "47_1.png", "47_2_b.png", "47_3_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_4_a.png", "47_4_c.png", "47_6.png", "47_4_b.png", "47_5.png", "47_7.png"));
                IMG_DESCRIPTIONS.add(new Data("47_8.png", "47_10.png", "47_12_a.png", "47_9.png", "47_11.png", "47_12_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_13.png", "47_15_a.png", "47_15_c.png", "47_14.png", "47_15_b.png", "47_16_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_16_b.png", "47_18.png", "47_20_a.png", "47_17.png", "47_19.png", "47_20_b.png"));
                IMG_DESCRIPTIONS.add(new Data("47_21.png", "47_23.png", "47_25.png", "47_22.png", "47_24.png", "47_26.png"));
                IMG_DESCRIPTIONS.add(new Data("47_27.png", "47_29.png", "47_31.png", "47_28.png", "47_30.png", "47_32_a.png"));
                IMG_DESCRIPTIONS.add(new Data("47_32_b.png", "47_34.png", "47_36.png", "47_33.png", "47_35.png", "47_37.png"));
                // Only 47_38_a and 47_38_b are left for the last page, so the other four slots get
                // 47_empty.png.
                IMG_DESCRIPTIONS.add(new Data("47_38_a.png", "47_empty.png", "47_empty.png", "47_38_b.png", "47_empty.png", "47_empty.png"));
            }
        }

        @Override
        public int getCount() {
            // 17 or 9, depending on which table the constructor built.
            return IMG_DESCRIPTIONS.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                // This layout differs from the other adapter's and must contain image views iv1,
                // iv2, iv3, iv11, iv22 and iv33.
                convertView = inflater.inflate(R.layout.flip_images_urdu_translation, null);
            }

            Data data = IMG_DESCRIPTIONS.get(position);

            ImageView iv1 = convertView.findViewById(R.id.iv1);
            Bitmap image = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename);
            iv1.setImageBitmap(image);

            ImageView iv2 = convertView.findViewById(R.id.iv2);
            Bitmap image2 = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename2);
            iv2.setImageBitmap(image2);

            ImageView iv3 = convertView.findViewById(R.id.iv3);
            Bitmap image3 = IO.readBitmap(inflater.getContext().getAssets(), data.imageFilename3);
            iv3.setImageBitmap(image3);

            ImageView iv11 = convertView.findViewById(R.id.iv11);
            // Here translation holds an asset file name, so it is decoded like the verse images.
            // Six bitmaps are read per call.
            Bitmap image11 = IO.readBitmap(inflater.getContext().getAssets(), data.translation);
            iv11.setImageBitmap(image11);

            ImageView iv22 = convertView.findViewById(R.id.iv22);
            Bitmap image22 = IO.readBitmap(inflater.getContext().getAssets(), data.translation2);
            iv22.setImageBitmap(image22);

            ImageView iv33 = convertView.findViewById(R.id.iv33);
            Bitmap image33 = IO.readBitmap(inflater.getContext().getAssets(), data.translation3);
            iv33.setImageBitmap(image33);

            return convertView;
        }
    }
}
