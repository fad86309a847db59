/*
 * Shows a list of Term quotes for a subcategory, a category search or the user's favorites, with a
 * search box that filters the loaded list on the device. A LoadQuotesTask fills the shared quotes
 * field from DataRepository in the background, and onPostExecute passes it to showQuotes, which
 * builds a new QuoteAdapter each time. A non-empty query filters quotes into filteredQuotes and
 * shows those. Clearing the box starts a new load task instead of reusing the cached list.
 * onDestroy cancels only the most recent task and dismisses its dialog.
 */
package com.seltavik.ld.dict.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.seltavik.ld.dict.adapter.QuoteAdapter;
import com.seltavik.ld.dict.binding.QuotesBindingBase;
import com.seltavik.ld.dict.database.DataRepository;
import com.seltavik.ld.dict.database.FavoritesManager;
import com.seltavik.ld.dict.listener.OnItemClickListener;
import com.seltavik.ld.dict.model.Term;
import com.seltavik.ld.dict.palaeontology.R;

import java.util.ArrayList;

public class QuotesListActivity extends DrawerAdActivity
{

	/**
	 * Length of the trimmed query from the last text change; any value above zero switches the
	 * list to filtered mode.
	 */
	private int queryLength;
	private boolean searchEnabled = true;
	private String catName;
	private String subcatName;
	private QuotesBindingBase binding;
	/**
	 * Written by LoadQuotesTask.doInBackground and null until the first load ends, which the text
	 * watcher checks before filtering.
	 */
	private ArrayList<Term> quotes;
	/**
	 * Rebuilt from scratch for each non-empty query, and it holds each matching Term at most once.
	 */
	private ArrayList<Term> filteredQuotes;
	private String query;
	/**
	 * Taken from the fromPage-style fromFavPage extra, it chooses loading favorites by id and a
	 * fixed drawer title over the category title.
	 */
	private boolean fromFavorites = false;
	/**
	 * Read from FavoritesManager after the first load task has started, and passed to every
	 * QuoteAdapter that showQuotes builds.
	 */
	private int categoryId;
	/**
	 * Only the most recently started task is kept here, so onDestroy can cancel just that one.
	 */
	private LoadQuotesTask loadTask;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_quotes_list);
		showBannerAd(this, R.id.adViewLayout, R.id.adView);

		subcatName = getIntent().getStringExtra("subcatname");
		catName = getIntent().getStringExtra("catname");
		fromFavorites = getIntent().getBooleanExtra("fromFavPage", false);
		if (fromFavorites)
		{
			setupDrawer("EduBank", null, null, true);
		}
		else
		{
			setupDrawer(catName, null, null, true);
		}

		// Loading runs off the main thread, so the text watcher can fire before quotes is set and
		// then skips filtering.
		loadTask = new LoadQuotesTask();
		loadTask.execute();

		categoryId = FavoritesManager.getInstance().getCategoryId();
		System.out.println("cat id "+categoryId);

		binding.quotesSearch.addTextChangedListener(new TextWatcher()
		{

			@Override
			public void afterTextChanged(Editable arg0)
			{
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)
			{
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count)
			{
				if (quotes == null)
				{
					return;
				}
				// The query is trimmed here, so a box holding only spaces counts as empty and
				// falls through to the reload branch.
				query = binding.quotesSearch.getText().toString().trim();
				queryLength = query.trim().length();
				if (queryLength > 0)
				{
					filteredQuotes = null;
					filteredQuotes = new ArrayList<>();
					// A quote matches when its text or author starts with the query or has a word starting with it
					for (int i = 0; i < quotes.size(); i++)
					{
						if (queryLength > 0)
						{

							// The length guard skips texts shorter than the query. Example: the
							// query "bi" matches "A big day" through " bi", but not "Habit", since
							// there "bi" neither starts the text nor follows a space.
							if (queryLength <= quotes.get(i).getQuote().length())
							{
								if (quotes.get(i).getQuote().toLowerCase().startsWith(query.toLowerCase())
										|| quotes.get(i).getQuote().toLowerCase().contains(" " + query.toLowerCase()))
								{
									filteredQuotes.add(quotes.get(i));
								}
							}
							if (queryLength <= quotes.get(i).getName().length())
							{
								// The contains check stops a Term that was already added for its
								// quote text from being added a second time for its name.
								if ((quotes.get(i).getName().toLowerCase().startsWith(query.toLowerCase()) || quotes.get(i).getName().toLowerCase().contains(" " + query.toLowerCase())) && !filteredQuotes.contains(quotes.get(i)))
								{
									filteredQuotes.add(quotes.get(i));
								}
							}

						}
					}
					// Matches are passed with fromSearch set to true along with the query, unlike
					// the unfiltered list.
					showQuotes(filteredQuotes, true, query);
					if (filteredQuotes.size() == 0)
					{
						binding.noResultLayout.setVisibility(View.VISIBLE);
					}
					else
					{
						binding.noResultLayout.setVisibility(View.GONE);
					}
				}
				else
				{
					binding.noResultLayout.setVisibility(View.GONE);
					// An empty query reloads from DataRepository with a new task and progress
					// dialog, replacing the reference to the earlier task.
					loadTask = new LoadQuotesTask();
					loadTask.execute();
				}
			}
		});


	}


	@Override
	protected void onDestroy()
	{
		// cancel(true) allows the background load to be interrupted, and dismissing the dialog
		// keeps it from staying attached to a finished activity.
		if (loadTask != null)
		{
			loadTask.cancel(true);
			loadTask.progressDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Loads quotes off the main thread behind a progress dialog. The String result is always null.
	 */
	class LoadQuotesTask extends AsyncTask<Void, Void, String>
	{
		private ProgressDialog progressDialog;

		LoadQuotesTask()
		{
			progressDialog = new ProgressDialog(QuotesListActivity.this, ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setMessage(getResources().getString(R.string.loadingData));
			// The dialog is not cancelable, so back cannot dismiss it before the load finishes.
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected String doInBackground(Void... params)
		{
			ArrayList<Integer> ids;
			// Quotes come from one of three sources: favorite ids from FavoritesManager, a
			// category-wide search when DataRepository reports category search mode, or otherwise
			// the subcategory's quotes.
			if (fromFavorites)
			{
				ids = FavoritesManager.getInstance().getFavoriteIds();
				quotes = DataRepository.getInstance().getQuotesByIds(ids);
			}
			else
			{
				if (DataRepository.getInstance().isCategorySearch())
				{
					quotes = DataRepository.getInstance().searchTermsInCategory(subcatName, catName);

				}
				else
				{
					quotes = DataRepository.getInstance().getQuotesBySubcategory( subcatName);
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result)
		{
			super.onPostExecute(result);

			// The dialog closes before the list is built, and the full list is shown with
			// fromSearch false and an empty query.
			progressDialog.cancel();
			showQuotes(quotes, false, "");
		}

	}

	/**
	 * Each call replaces the list's adapter with a new one. Item clicks do nothing here.
	 */
	private void showQuotes(ArrayList<Term> quotes, boolean fromSearch, String query)
	{
		QuoteAdapter adapter = new QuoteAdapter(QuotesListActivity.this, quotes, fromSearch, query, categoryId, new OnItemClickListener()
		{
			@Override
			public void onItemClick(View view, int position)
			{
			}
		});
		binding.quotesList.setAdapter(adapter);
	}
}
