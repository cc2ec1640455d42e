/*
 * Lets the user pick the rules or the examples of one lesson. The lesson name arrives in the
 * 'story' extra and becomes the action bar title. Each button opens CardActivity with that name
 * plus ' rules marathi' or ' examples marathi', a key in the same form that
 * Utilities.readStoryLines maps to a resource name. The options menu mirrors MenuActivity's,
 * opening favorites, about, rate, share or more.
 */
package com.tortarix.spokenenglishinhindi;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SubMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_menu);
        // Declared final so the click listeners below can capture it; it is the unstarred file
        // name sent by MenuActivity.
        final String storyName = getIntent().getStringExtra("story");
        getSupportActionBar().setTitle(storyName);
        Button buttonRules = findViewById(R.id.button_sub_menu_rules);
        buttonRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), CardActivity.class);
                // For example, a story 'Tenses' gives 'Tenses rules marathi', which readStoryLines
                // turns into the resource name 'tenses_rules_marathi'.
                i.putExtra("story", storyName + " rules marathi");
                startActivity(i);
            }
        });

        Button buttonPractice = findViewById(R.id.button_sub_menu_practice);
        buttonPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(), CardActivity.class);
                i.putExtra("story", storyName + " examples marathi");
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Passing the application context works here because launchFavorites sets
            // FLAG_ACTIVITY_NEW_TASK.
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
}
