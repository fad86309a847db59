/*
 * Shows a list of AppInfo entries in a WordListAdapter and opens the chosen entry's app URL in an
 * external viewer. The list LiveData is taken from the WordListRepo singleton when the view model
 * is built. init must then receive an Activity, because it is kept both as a context and as a cast
 * activity for starting intents. setGames pushes a list into the adapter, and openGame resolves a
 * position back through getGameList before launching.
 */
package com.seltavik.ld.dict.archit.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.seltavik.ld.dict.archit.adapter.WordListAdapter;
import com.seltavik.ld.dict.archit.repo.WordListRepo;
import com.seltavik.ld.dict.database.AppHelper;
import com.seltavik.ld.dict.model.AppInfo;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.List;

public class MoreGamesViewModel extends AndroidViewModel {

    /**
     * Holds the entry last resolved by findGame.
     */
    private MutableLiveData<AppInfo> selectedGame = new MutableLiveData<>();

    private LiveData<List<AppInfo>> gameList;

    private WordListAdapter adapter;

    private Context context;

    private Activity activity;

    public MoreGamesViewModel(Application app) {
        super(app);
        gameList = WordListRepo.getInstance().getAllWords();
    }

    public void init(Context context){
        this.context = context;
        // The cast requires the passed context to be an Activity; any other context throws
        // ClassCastException.
        activity = (Activity) context;
        adapter = new WordListAdapter(R.layout.card_more_games, this);
    }

    public LiveData<List<AppInfo>> getGameList() {
        // Reads the current value directly, so the LiveData must already hold a list when this is
        // called.
        System.out.println("more game list size :" + gameList.getValue().size());
        return gameList;
    }

    public void setGames(List<AppInfo> gameList){
        adapter.setItems(gameList);
        adapter.notifyDataSetChanged();
    }

    public WordListAdapter getAdapter() {
        return adapter;
    }

    public void openGame(Integer pos){
        // Nothing is resolved or launched unless the AppHelper network check returns true.
        if (AppHelper.checkNetworkAndNotify(context,
                true, null)){
            AppInfo info = findGame(pos);
            Intent i = new Intent(
                    Intent.ACTION_VIEW);
            i.setData(Uri
                    .parse(info.getAppUrl()));
            activity.startActivity(i);
        }
    }

    private AppInfo findGame(Integer pos){
        // pos indexes the repository list held in gameList, not the adapter's items, so both must
        // share the same order.
        selectedGame.setValue(getGameList().getValue().get(pos));
        return selectedGame.getValue();
    }

}
