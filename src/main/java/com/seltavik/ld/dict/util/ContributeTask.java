package com.seltavik.ld.dict.util;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.model.PendingContribution;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends a word contribution to Firestore, as one document under user_contribution/{db}/word_contribution.
 * A new contribution that cannot be sent (offline, or the write fails) is queued as a
 * PendingContribution; a queued one (fromDb) leaves the queue once it is sent, and stays there
 * otherwise for the next try from Home.
 */
public class ContributeTask extends AsyncTask<Void, Void, Boolean> {

    private final Context context;
    private final String word;
    private final Map<String, Object> fields = new HashMap<>();
    private final PendingContribution pendingContribution;

    /**
     * params are the form's "key=value" pairs; userId may be null for an anonymous contribution.
     * The blank arguments of the caller (wordId, imageName, comment) are not sent.
     */
    public ContributeTask(Context context, String word, ArrayList<String> params, String wordId, String imageName,
                          String db, String appName, String userId, String comment) {
        this.context = context;
        this.word = word;
        this.pendingContribution = null;
        for (String param : params) {
            // Each param must contain '='. The key is the text before the first '=' and the value
            // is all that follows, so "name=a=b" gives key "name" and value "a=b".
            fields.put(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
        }
        fields.put("db", db);
        fields.put("app_name", appName);
        // These three go into every payload, so a queued payload carries db and app_name for the
        // second constructor to read back; user_id may be null.
        fields.put("user_id", userId);
    }

    /** Sends a queued contribution again, as the user of emailId. */
    public ContributeTask(Context context, PendingContribution pendingContribution, String emailId, boolean fromDb) {
        this.context = context;
        this.word = pendingContribution.getName();
        // Only a fromDb contribution is remembered here, so only it is removed once sent.
        // Otherwise, a failed send queues a new copy.
        this.pendingContribution = fromDb ? pendingContribution : null;
        try {
            JSONObject payload = new JSONObject(pendingContribution.payload);
            for (Iterator<String> keys = payload.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fields.put(key, payload.get(key));
            }
        } catch (Exception e) {
            // If the payload does not parse, only the keys read before the failure are kept, plus
            // user_id.
            e.printStackTrace();
        }
        // The resending user replaces whatever user_id the payload held.
        fields.put("user_id", emailId);
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Offline counts as a failed send, so onPostExecute queues a new contribution.
        if (!AppHelper.checkNetworkAndNotify(context, false, null)) {
            return false;
        }
        try {
            // Tasks.await blocks this background thread until the write ends and throws if it
            // fails. Each send writes a new document named by the current time in milliseconds.
            Tasks.await(GlobalApplication.getFirestore().collection("user_contribution").document(String.valueOf(fields.get("db")))
                    .collection("word_contribution").document(String.valueOf(System.currentTimeMillis())).set(fields));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean sent) {
        // Sent and queued: leave the queue. Failed and new: join it. The other two cases change
        // nothing.
        if (sent && pendingContribution != null) {
            FavoritesManager.getInstance().removePendingContribution(pendingContribution.id);
        } else if (!sent && pendingContribution == null) {
            FavoritesManager.getInstance().addPendingContribution(word, new JSONObject(fields).toString());
        }
    }
}
