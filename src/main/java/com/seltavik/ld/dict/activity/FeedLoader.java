package com.seltavik.ld.dict.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Xml;

import com.seltavik.ld.dict.model.DictionaryItem;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * Reads the news feed (RSS: item title, description and link) on a background thread and puts
 * its items into HomeActivity.dictionaryItems on the main thread, for the flyer screen. A feed
 * that cannot be read leaves the list as it was.
 */
public class FeedLoader {
    /** The feed address; https://news.example/ stands for the publisher's news server. */
    public static String feedUrl = "https://news.example/feed.xml";

    public void loadFeed() {
        // Read once here, so changing feedUrl later does not affect a load already under way.
        final String url = feedUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The list is filled completely before it is posted, so a failed read never
                    // publishes part of a feed.
                    final ArrayList<DictionaryItem> items = read(url);
                    // Assigned on the main thread, where the screens read the list.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            HomeActivity.dictionaryItems = items;
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private static ArrayList<DictionaryItem> read(String url) throws Exception {
        ArrayList<DictionaryItem> items = new ArrayList<>();
        try (InputStream in = new URL(url).openStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take it from the XML declaration or default it.
            parser.setInput(in, null);
            DictionaryItem item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    // Title, description and link outside an item, such as the channel's own, are
                    // skipped because item is still null there.
                    if (tag.equals("item")) {
                        item = new DictionaryItem();
                    } else if (item != null && tag.equals("title")) {
                        item.title = parser.nextText();
                    } else if (item != null && tag.equals("description")) {
                        item.detail = parser.nextText();
                    } else if (item != null && tag.equals("link")) {
                        item.url = parser.nextText();
                    }
                } else if (event == XmlPullParser.END_TAG && parser.getName().equals("item") && item != null) {
                    items.add(item);
                    item = null;
                }
            }
        }
        return items;
    }
}
