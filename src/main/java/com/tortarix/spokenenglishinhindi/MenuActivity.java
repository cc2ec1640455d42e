/*
 * Shows the main lesson list in a RecyclerView, with a banner ad and an interstitial ad. The list
 * comes from Utilities.readLines, and the adapter adds rate and share rows to it. Tapping a row
 * does one of three things: it starts the rate or share action, it opens CardActivity for an entry
 * whose file name ends in '*', or it opens SubMenuActivity for any other entry. For a few star
 * entries the interstitial is shown first, and its close listener opens the card, with currentMenu
 * carrying the choice across. The options menu opens favorites, about, rate, share and more links.
 */
package com.tortarix.spokenenglishinhindi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class MenuActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    /**
     * This is the same list object the adapter holds, so it also gets the rate and share rows that
     * the adapter constructor appends.
     */
    private ArrayList<Story> mStoryList;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * Holds the file name of the star entry whose card opens once the interstitial closes. It is
     * set just before show(), so it is not null when onAdClosed reads it.
     */
    private String currentMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // If the menu resource can't be read, this list is empty and the screen shows only the two
        // rows the adapter adds.
        mStoryList = Utilities.readLines(this);
        mRecyclerView = findViewById(R.id.recycler_view_menu);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(new MenuActivity.StoryAdapter(mStoryList));

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading starts here, before any tap, so that isLoaded() can already be true when a gated
        // set is tapped.
        loadInterstitialAd();
    }

    private void loadInterstitialAd() {
        // The null guard keeps one InterstitialAd for the activity; the listener reloads that same
        // object after each close.
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitialAdId));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(getApplicationContext(), CardActivity.class);
                    // The trailing star is cut before the suffix is added, so 'Set 2*' becomes
                    // 'Set 2 marathi'.
                    intent.putExtra("story", currentMenu.substring(0, currentMenu.length() - 1) + " marathi");
                    startActivity(intent);
                    // Requests the next ad now, so a later gated tap can find one loaded.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        }
    }

    /**
     * Cuts the last character whether or not it is a star, so it assumes a star-suffixed file
     * name, as the onClick star branch does.
     */
    public void showActivity(Story story) {
        Intent intent = new Intent(getApplicationContext(), CardActivity.class);
        intent.putExtra("story", story.getFileName().substring(0, story.getFileName().length() - 1) + " marathi");
        startActivity(intent);
    }

    @Override
    public void onPause() {
        // The banner is paused before super.onPause and resumed after super.onResume, so the ad
        // follows the activity's visible lifetime.
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the banner's resources before the activity is torn down.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_favorites:
                Utilities.launchFavorites(getApplicationContext());
                return true;
            case R.id.menu_item_about:
                Intent intentAbout = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intentAbout);
                return true;
            case R.id.menu_item_rate:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.rate_url))));
                return true;
            case R.id.menu_item_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_url));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return true;
            case R.id.menu_item_more:
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.more_url))));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the bound Story so that onClick can route on its file name. Holders are recycled, so
     * bindStory replaces mStory each time a row is reused.
     */
    public class StoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private Story mStory;
        private TextView mTextViewEng;
        private TextView mTextViewMar;

        public StoryHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            mTextViewEng = view.findViewById(R.id.text_view_story_item_eng);
            mTextViewMar = view.findViewById(R.id.text_view_story_item_mar);
        }

        public void bindStory(Story story) {
            this.mStory = story;
            mTextViewMar.setText(this.mStory.getName());
            // A trailing star marks an entry that opens cards directly; the star is stripped from
            // the displayed text.
            if (this.mStory.getFileName().endsWith("*")) {
                mTextViewEng.setText(this.mStory.getFileName().substring(0, mStory.getFileName().length() - 1));
            } else {
                mTextViewEng.setText(this.mStory.getFileName());
            }
        }

        @Override
        public void onClick(View view) {
            // The rate and share rows appended by the adapter are recognised here by a file name
            // equal to those strings, before any lesson routing.
            if (mStory.getFileName().equals(getString(R.string.rate))){
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.rate_url))));
                return;
            }
            if (mStory.getFileName().equals(getString(R.string.sharefrnds))){
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_url));
                sendIntent.setType("text/plain");
                startActivity(sendIntent);
                return;
            }
            if (mStory.getFileName().endsWith("*")) {
                String menu = mStory.getFileName();
                // A load started here cannot finish in time for this tap, so the tap falls through
                // to open the card directly and the ad serves a later tap.
                if (!mInterstitialAd.isLoaded()) {
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
                // Only entries starting with these set names are gated by the ad, and only when
                // one is loaded; the card then opens from onAdClosed rather than here.
                if ((menu.startsWith("Set 2") || menu.startsWith("Set 6") || menu.startsWith("Set 12") || menu.startsWith("Set 16")) && mInterstitialAd.isLoaded()) {
                    currentMenu = menu;
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(getApplicationContext(), CardActivity.class);
                    intent.putExtra("story", mStory.getFileName().substring(0, mStory.getFileName().length() - 1) + " marathi");
                    startActivity(intent);
                }
            } else {
                // Entries without a star open the rules or examples choice, passing the file name
                // unchanged.
                Intent intent = new Intent(getApplicationContext(), SubMenuActivity.class);
                intent.putExtra("story", mStory.getFileName());
                startActivity(intent);
            }
        }
    }

    /**
     * Binds stories to item_story rows. The constructor appends the rate and share rows to the
     * very list it is given, so after construction they are the last two positions.
     */
    public class StoryAdapter extends RecyclerView.Adapter<MenuActivity.StoryHolder> {
        private ArrayList<Story> mStories = new ArrayList<>();

        public StoryAdapter(ArrayList<Story> stories) {
            mStories = stories;
            mStories.add(new Story("    ",getString(R.string.rate),"   "));
            mStories.add(new Story("    ",getString(R.string.sharefrnds),"   "));

        }

        @Override
        public MenuActivity.StoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = getApplicationContext();
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.item_story, parent, false);
            return new MenuActivity.StoryHolder(view);
        }

        @Override
        public void onBindViewHolder(MenuActivity.StoryHolder holder, int position) {
            holder.bindStory(mStories.get(position));
        }

        @Override
        public int getItemCount() {
            return mStories.size();
        }
    }
}
