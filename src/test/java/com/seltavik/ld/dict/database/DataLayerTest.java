package com.seltavik.ld.dict.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.seltavik.ld.dict.AppStart;
import com.seltavik.ld.dict.archit.repo.CategoryRepo;
import com.seltavik.ld.dict.archit.repo.EntryRepo;
import com.seltavik.ld.dict.archit.repo.FilteredSearchRepo;
import com.seltavik.ld.dict.archit.repo.WordSearchRepo;
import com.seltavik.ld.dict.model.QuizAttempt;
import com.seltavik.ld.dict.model.SearchResult;
import com.seltavik.ld.dict.model.Term;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private Context context;

    /** Each test gets a database newly built in its own files folder, as on a first start. */
    @Before
    public void openDatabase() throws Exception {
        context = AppStart.afterSplash();
    }

    @After
    public void closeDatabase() {
        DataRepository.getInstance().getDatabase().close();
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(item instanceof Term ? ((Term) item).getName() : ((SearchResult) item).getName());
        }
        return names;
    }

    @Test
    public void firstOpenBuildsTheDatabaseInThePrefsFolder() {
        String folder = context.getSharedPreferences("myPref", Context.MODE_PRIVATE).getString("internalDbPath", "");
        assertTrue(new File(folder, "dictionary.db").exists());
        assertTrue(new File(folder, "dbimages/ammonite.png").exists());
        assertTrue(new File(folder, "help.html").exists());
        assertTrue(new File(folder, "disclaimer.html").exists());
        assertEquals(Arrays.asList("Fill in the blanks", "Guess the term", "Identify the name from image",
                "Identify the image from name", "Feature quiz"), FavoritesManager.getInstance().getQuizTypes());
        assertEquals(Arrays.asList("Date", "Place", "About"), AttributeDao.getInstance().getUsedAttributeValues());
    }

    @Test
    public void categoryListsItsTermsAndATermHasItsDetailGroups() {
        assertEquals(3, CategoryRepo.getInstance().getAllCategories().getValue().size());
        List<Term> terms = FilteredSearchRepo.getInstance().searchFiltered("Dinosaurs", null).getValue();
        assertEquals(8, terms.size());
        assertEquals("Ankylosaurus", terms.get(0).getName());

        Term term = EntryRepo.getInstance().getWordAt(new ArrayList<>(Arrays.asList(1)), 0).getValue();
        assertEquals("Tyrannosaurus", term.getName());
        assertEquals(Arrays.asList("Description", "Period", "Diet"), term.getGroupTitles());
        assertEquals("Meat", term.getDescriptions().get(2));
    }

    @Test
    public void searchMatchesAtTheStartOfAnyWord() {
        assertEquals(Arrays.asList("American Museum of Natural History", "Natural History Museum"),
                names(WordSearchRepo.getInstance().searchTerms("nat").getValue()));
        assertTrue(WordSearchRepo.getInstance().searchTerms("atur").getValue().isEmpty());
        assertEquals(6, WordSearchRepo.getInstance().getAllTerms().getValue().size());

        assertEquals(Arrays.asList("Trace fossil", "Triceratops", "Trilobite"), names(DataRepository.getInstance().searchTerms("tr", 200)));
        assertEquals(Arrays.asList("Index fossil", "Trace fossil"), names(DataRepository.getInstance().searchTerms("fossil", 200)));
        assertTrue(DataRepository.getInstance().searchTerms("saurus", 200).isEmpty());
        assertEquals(1, DataRepository.getInstance().searchTerms("t", 1).size());
    }

    @Test
    public void favouritesAreAddedRemovedAndListedInOrder() {
        FavoritesManager favorites = FavoritesManager.getInstance();
        favorites.addFavorite(0, 9);
        favorites.addFavorite(0, 1);
        favorites.addFavorite(0, 9);
        favorites.addFavorite(0, 12);
        assertEquals(Arrays.asList(9, 1, 12), favorites.getFavoriteIds());
        assertEquals(Arrays.asList("Ammonite", "Tyrannosaurus", "Amber"), names(DataRepository.getInstance().getTermsByIds(favorites.getFavoriteIds())));

        favorites.removeFavorite(1);
        assertFalse(favorites.isFavorite(1));
        assertTrue(favorites.isFavorite(12));
        assertEquals(Arrays.asList(9, 12), favorites.getFavoriteIds());
        assertEquals(Arrays.asList("Ammonite", "Amber"), names(DataRepository.getInstance().getFavouriteItems()));
    }

    @Test
    public void quizAttemptsAreKeptPerModeNewestFiveOldestFirst() {
        FavoritesManager favorites = FavoritesManager.getInstance();
        for (int i = 1; i <= 6; i++) {
            favorites.saveQuizResult("0" + i + ",Jan", i, 1, 0, 5 - i, 5, 10, 0.4, 10 * i, 1);
        }
        favorites.saveQuizResult("07,Jan", 0, 0, 0, 2, 8, 10, 0.3, 80, 0);

        favorites.clearAttempts(1);
        ArrayList<QuizAttempt> multiple = favorites.getAttempts(1);
        assertEquals(5, multiple.size());
        assertEquals("02,Jan", multiple.get(0).getLabel());
        assertEquals(6, multiple.get(4).getFirstTryCount());
        assertEquals(60.0, multiple.get(4).getPercent(), 0);

        favorites.updateAttempt(multiple.get(4).getId(), "Growth 10%", 1);
        QuizAttempt newest = favorites.getAttempts(1).get(4);
        assertEquals("Growth 10%", newest.getDetail());
        assertEquals(1, newest.getTrend());

        ArrayList<QuizAttempt> knockout = favorites.getAttempts(0);
        assertEquals(1, knockout.size());
        assertEquals(8, knockout.get(0).getCorrectCount());
        assertEquals(0, knockout.get(0).getType());
    }

    @Test
    public void quizWordsComeFromTheChosenCategories() {
        ArrayList<String> fossils = new ArrayList<>(Arrays.asList("Fossils"));
        ArrayList<Integer> ids = DataRepository.getInstance().getFillInTheBlankQuizWordIds(fossils, 5);
        assertEquals(5, ids.size());
        for (int id : ids) {
            assertEquals("Fossils", DataRepository.getInstance().getCategoryName(id));
            String name = DataRepository.getInstance().getWordName(id).toLowerCase();
            assertTrue(DataRepository.getInstance().getWordDescription(id, name).toLowerCase().contains(name));
        }
        assertEquals(8, DataRepository.getInstance().getWordIdsForCategories(fossils).size());
        assertEquals(3, DataRepository.getInstance().getOptionWordIds(9).size());
    }
}
