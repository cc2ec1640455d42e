/*
 * Lists pages as cards in a RecyclerView and keeps the page texts the user marks as favourites in
 * the default SharedPreferences under the key "favorites". When the "story" extra is present,
 * onCreate fills mPageList from Utilities.readStoryLines. When it is absent, onCreate builds the
 * list from that saved set. Either way the list goes to PageAdapter, which makes a PageHolder per
 * visible row. bindPage shows a page and sets its checkbox from the same set, and onCheckedChanged
 * writes the set back. The raw page text, <y> tags included, is the favourite key, so a mark made
 * in a set also shows on the favourites screen.
 */
package com.tortarix.spokenenglishinhindi;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The cards of one set, a row a page, each with a favourite toggle. Started without the "story"
 * extra (Utilities.launchFavorites), it shows the favourites instead.
 */
public class CardActivity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private ArrayList<Page> mPageList;
    private SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        mPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String story = getIntent().getStringExtra("story");
        if (story != null) {
            mPageList = Utilities.readStoryLines(this, story);
        } else {
            mPageList = new ArrayList<>();
            // Each saved text becomes a Page with null second and third arguments and its list
            // position as the last one. A Set has no defined order, so the order of favourites is
            // not fixed.
            for (String text : getFavorites()) {
                mPageList.add(new Page(text, null, null, mPageList.size()));
            }
        }
        mRecyclerView = findViewById(R.id.recycler_view_card);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.setAdapter(new CardActivity.PageAdapter(mPageList));
    }

    /**
     * Returns the saved set, or a new empty one when no favourite has been saved yet.
     */
    private Set<String> getFavorites() {
        return mPreferences.getStringSet("favorites", new HashSet<String>());
    }

    /**
     * Row view. Shows the page with its <y>…</y> parts in colour, and keeps its favourite mark.
     */
    public class PageHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {
        private Page mPage;
        private TextView mTextViewPage;
        private CheckBox mCheckBoxFavorite;

        public PageHolder(View view) {
            super(view);
            mTextViewPage = view.findViewById(R.id.text_view_card_page);
            mCheckBoxFavorite = view.findViewById(R.id.check_box_card_favorite);
        }

        public void bindPage(Page page) {
            mPage = page;
            // The custom <y> tags become font tags before Html.fromHtml, so "<y>am</y>" shows "am"
            // in colour and the tags themselves are not shown.
            mTextViewPage.setText(Html.fromHtml(mPage.getText()
                    .replace("<y>", "<font color='#D81B60'>").replace("</y>", "</font>")));
            // If the listener were still set, setChecked would call onCheckedChanged for the new
            // page and rewrite the preferences on every bind.
            mCheckBoxFavorite.setOnCheckedChangeListener(null);
            mCheckBoxFavorite.setChecked(getFavorites().contains(mPage.getText()));
            mCheckBoxFavorite.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // The set that getStringSet returns must not be changed, so a copy is written.
            Set<String> favorites = new HashSet<>(getFavorites());
            if (isChecked) {
                favorites.add(mPage.getText());
            } else {
                favorites.remove(mPage.getText());
            }
            mPreferences.edit().putStringSet("favorites", favorites).apply();
        }
    }

    public class PageAdapter extends RecyclerView.Adapter<CardActivity.PageHolder> {
        private ArrayList<Page> mPages;

        public PageAdapter(ArrayList<Page> pages) {
            mPages = pages;
        }

        @Override
        public CardActivity.PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed for layout params, but attachToRoot is false because
            // RecyclerView attaches the row itself.
            Context context = getApplicationContext();
            View view = LayoutInflater.from(context).inflate(R.layout.item_card, parent, false);
            return new CardActivity.PageHolder(view);
        }

        @Override
        public void onBindViewHolder(CardActivity.PageHolder holder, int position) {
            holder.bindPage(mPages.get(position));
        }

        @Override
        public int getItemCount() {
            return mPages.size();
        }
    }
}
