/*
 * Static helpers that read menu and lesson content from string resources looked up by name, and
 * that open favorites. readLines builds the menu stories from the 'main_menu' string.
 * readStoryLines splits a lesson's string on '#' and Base64-decodes each piece into a Page. Both
 * catch every exception and return whatever they built, so an unknown resource name yields an
 * empty list.
 */
package com.tortarix.spokenenglishinhindi;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class Utilities {
    public static ArrayList<Story> readLines(Context context) {
        ArrayList<Story> stories = new ArrayList<>();
        try {
            // Entries are separated by spaces, so names use '_' in place of a space. For example,
            // 'a_b;c_d*' gives the name 'a b' and the file name 'c d*'.
            String[] entries = Utilities.getStringResourceByName(context, "main_menu").split(" ");
            for (String entry : entries) {
                entry = entry.replace("\uFEFF","");
                entry = entry.replace("_", " ");
                String storyName = entry.split(";")[0];
                String storyFileName;
                // An entry with no ';' gets a single-space file name.
                if (entry.split(";").length < 2) {
                    storyFileName = " ";
                }
                else {
                    storyFileName = entry.split(";")[1];
                }
                stories.add(new Story(storyFileName, storyName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stories;
    }

    public static ArrayList<Page> readStoryLines(Context context, String storyFileName) {
        ArrayList<Page> pages = new ArrayList<>();
        try {
            // 'Set 2 marathi' becomes the resource name 'set_2_marathi'; commas are also turned
            // into '_'.
            String storyNameUnderscore = storyFileName.replace(" ", "_");
            storyNameUnderscore = storyNameUnderscore.replace(",", "_");
            storyNameUnderscore = storyNameUnderscore.toLowerCase();
            String[] encodedPages = Utilities.getStringResourceByName(context, storyNameUnderscore).split("#");
            Log.i("ARRAY", ""+encodedPages.length);
            for (int i = 0; i < encodedPages.length; i++) {
                // Index i becomes the zero-based page number. The decoded bytes are turned into
                // text with the platform default charset.
                String pageText = new String(Base64.decode(encodedPages[i], Base64.DEFAULT));
                pages.add(new Page(pageText, storyFileName, storyFileName, i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pages;
    }

    public static void launchFavorites(Context context) {
        Set<String> set = PreferenceManager.getDefaultSharedPreferences(context).getStringSet("favorites", new HashSet<String>());
        if (set.size() > 0) {
            Intent intent = new Intent(context, CardActivity.class);
            // This flag is needed because callers pass the application context rather than an
            // activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "You have no Favorites", Toast.LENGTH_SHORT).show();
        }
    }

    public static String getStringResourceByName(Context context, String name) {
        String packageName = context.getPackageName();
        // getIdentifier returns 0 for an unknown name, and getString then throws; both readers
        // catch that exception.
        int resId = context.getResources().getIdentifier(name, "string", packageName);
        return context.getString(resId);
    }
}
