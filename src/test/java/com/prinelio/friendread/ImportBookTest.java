/*
 * Exercises local book import on a device storage that is built before each test. It holds two
 * .txt books, plus a hidden folder, an empty file, a .jpg and an empty folder that the lists must
 * leave out. openImport goes from the shelf's add slot through its menu into ImportBookActivity
 * and keeps both MainActivity and the import screen in fields for later checks. names, ticked and
 * tap read and click list rows by the text they show, bar reads a label of the bottom bar, and
 * press taps a bar button and idles. The tests cover the scan tab, the folder browser tab,
 * selection shared between tabs, delete, adding to the shelf, and reading an added book.
 */
package com.prinelio.friendread;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prinelio.friendread.bean.CollBookBean;
import com.prinelio.friendread.bean.dao.DBManger;
import com.prinelio.friendread.mvp.ui.activity.ImportBookActivity;
import com.prinelio.friendread.mvp.ui.activity.MainActivity;
import com.prinelio.friendread.mvp.ui.activity.ReaderActivity;
import com.prinelio.friendread.mvp.ui.adapter.CollBookAdapter;
import com.prinelio.friendread.utils.Md5Utils;
import com.zchu.reader.PageView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Local import: from the shelf's add slot, the smart scan and the storage browser, then adding to the shelf or deleting. */
public class ImportBookTest extends ServerTestBase {

    /**
     * The storage root that every write helper path is relative to.
     */
    private File root;
    /**
     * Kept to check afterwards whether delete removed the file, and to look up the imported book
     * by its path.
     */
    private File novel;
    private File notes;
    /**
     * Kept because the shelf is checked after the import screen finishes.
     */
    private MainActivity main;
    /**
     * The current import screen; it is replaced after recreate, so bar and press always act on the
     * live one.
     */
    private ImportBookActivity screen;

    /** The device's storage: two books, and what the lists leave out (hidden, empty, not .txt). */
    @Before
    public void storage() throws Exception {
        root = Environment.getExternalStorageDirectory();
        // Two chapters with headings; the reader check expects the first heading and that
        // chapter's single line.
        novel = write("novels/星河.txt", "第一章 启程\n少年离家。\n第二章 山门\n他到了山门前。\n");
        notes = write("notes.txt", "随手记下的几行字。");
        // A hidden folder, a zero-byte file, a non-.txt file and an empty folder, each of which
        // the lists must leave out.
        write(".hidden/secret.txt", "hidden");
        write("zero.txt", "");
        write("pic.jpg", "not a book");
        new File(root, "empty").mkdirs();
        // Granted before any test opens the import screen, which reads and deletes files on this
        // storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private File write(String path, String text) throws Exception {
        File file = new File(root, path);
        // Creates any missing parent folders, so nested paths such as novels/ can be written.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** On the shelf: the add slot, then "本机中添加"; waits for the smart scan's list. */
    private RecyclerView openImport() throws Exception {
        login();
        main = open(MainActivity.class, null);
        CollBookAdapter shelf = ShelfTest.openShelf(main);
        RecyclerView list = main.findViewById(R.id.main_book_rv_content);
        // Adapter position 0 is the header, and the add slot is the shelf's last data entry (its
        // id is null, as a later shelf check shows). Its position is therefore (size − 1) + 1 =
        // size.
        int slot = shelf.getData().size(); // after the header
        idleUntil(() -> list.findViewHolderForAdapterPosition(slot) != null);
        list.findViewHolderForAdapterPosition(slot).itemView.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        findText(menu.getWindow().getDecorView(), "本机中添加").performClick();
        screen = openNext(ImportBookActivity.class);
        RecyclerView scan = screen.findViewById(R.id.local_book_rv_content);
        // Only the two non-empty .txt files may appear, and the test waits because the scan fills
        // the list later.
        assertTrue("no scan shown", idleUntil(() -> names(scan).size() == 2));
        return scan;
    }

    /** The names the list shows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.file_tv_name);
            // Hidden children are skipped, so the result follows the visible rows in child order.
            if (list.getChildAt(i).isShown()) names.add(name.getText().toString());
        }
        return names;
    }

    /** The names of the shown rows whose box is ticked. */
    private static List<String> ticked(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.isShown() && ((CheckBox) row.findViewById(R.id.file_cb_select)).isChecked()) {
                names.add(((TextView) row.findViewById(R.id.file_tv_name)).getText().toString());
            }
        }
        return names;
    }

    private static void tap(RecyclerView list, String name) throws InterruptedException {
        for (int i = 0; i < list.getChildCount(); i++) {
            // findText searches the child's whole view tree, and only the first matching row is
            // tapped. A missing name taps nothing without failing, so the caller's next assertion
            // catches it.
            if (findText(list.getChildAt(i), name) != null) {
                list.getChildAt(i).performClick();
                break;
            }
        }
        idleUntil(() -> true);
    }

    private String bar(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private void press(int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        idleUntil(() -> true); // lets the debounced bar take the next tap
    }

    @Test
    public void addSlotOpensImportWhoseSmartScanListsTheTextFilesOfTheWholeStorage() throws Exception {
        // The scan also reaches into novels/ and leaves out everything else that was written.
        // Nothing is ticked yet, so the add count is 0.
        assertEquals(Arrays.asList("notes.txt", "星河.txt"), names(openImport()));
        assertEquals("加入书架(0)", bar(R.id.import_tv_add_shelf));
    }

    @Test
    public void browsingShowsFoldersThenBooksAndGoesIntoAFolderAndBack() throws Exception {
        openImport();
        ((TabLayout) screen.findViewById(R.id.import_tab)).getTabAt(1).select();
        RecyclerView files = screen.findViewById(R.id.file_category_rv_content);
        TextView path = screen.findViewById(R.id.file_category_tv_path);
        // Folders come before files, and the hidden and empty folders are left out.
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels", "notes.txt"))));
        assertEquals("当前路径：" + root.getPath(), path.getText().toString());
        tap(files, "novels");
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("星河.txt"))));
        assertEquals("当前路径：" + new File(root, "novels").getPath(), path.getText().toString());
        // The back row goes up one folder level.
        screen.findViewById(R.id.file_category_tv_back_last).performClick();
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels", "notes.txt"))));
        assertEquals("当前路径：" + root.getPath(), path.getText().toString());
    }

    @Test
    public void filesCheckedInOneTabShowTickedInTheOther() throws Exception {
        RecyclerView scan = openImport();
        TabLayout tabs = screen.findViewById(R.id.import_tab);
        tabs.getTabAt(1).select();
        RecyclerView files = screen.findViewById(R.id.file_category_rv_content);
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels", "notes.txt"))));
        tap(files, "novels");
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("星河.txt"))));
        // Select-all in the browser ticks the single book shown inside novels.
        press(R.id.import_tv_select_all);
        tabs.getTabAt(0).select();
        // Back on the scan tab the same file shows ticked, so the selection is shared between the
        // tabs.
        assertTrue(idleUntil(() -> ticked(scan).equals(Arrays.asList("星河.txt"))));
        // The shared selection also counts on the bar: one file to delete.
        assertEquals("删除(1)", bar(R.id.import_tv_delete));
    }

    @Test
    public void aDeletedFileIsNotListedAgainAfterGoingUpAFolder() throws Exception {
        openImport();
        ((TabLayout) screen.findViewById(R.id.import_tab)).getTabAt(1).select();
        RecyclerView files = screen.findViewById(R.id.file_category_rv_content);
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels", "notes.txt"))));
        // notes.txt is ticked at the root, then 星河.txt inside novels, so one delete removes both
        // and the selection survives the folder change.
        tap(files, "notes.txt");
        tap(files, "novels");
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("星河.txt"))));
        tap(files, "星河.txt");
        press(R.id.import_tv_delete);
        assertFalse(notes.exists() || novel.exists());
        screen.findViewById(R.id.file_category_tv_back_last).performClick();
        // The parent listing must drop notes.txt, which was deleted while inside novels, leaving
        // only the folder.
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels"))));
    }

    @Test
    public void selectAllChecksEveryShownFileAndTheBarCountsThem() throws Exception {
        RecyclerView scan = openImport();
        tap(scan, "notes.txt");
        assertEquals(Arrays.asList("全选", "删除(1)", "加入书架(1)"),
                Arrays.asList(bar(R.id.import_tv_select_all), bar(R.id.import_tv_delete), bar(R.id.import_tv_add_shelf)));
        // The first press ticks both files and turns the label into the cancel form; the second
        // press clears everything again.
        press(R.id.import_tv_select_all);
        assertEquals(Arrays.asList("取消全选", "加入书架(2)"), Arrays.asList(bar(R.id.import_tv_select_all), bar(R.id.import_tv_add_shelf)));
        press(R.id.import_tv_select_all);
        assertEquals(Arrays.asList("全选", "加入书架(0)"), Arrays.asList(bar(R.id.import_tv_select_all), bar(R.id.import_tv_add_shelf)));
    }

    @Test
    public void addedBookShowsOnTheShelfAndOpensItsChaptersInTheReader() throws Exception {
        RecyclerView scan = openImport();
        tap(scan, "星河.txt");
        // Adding finishes the import screen at once, with no idling needed.
        press(R.id.import_tv_add_shelf);
        assertTrue(screen.isFinishing());
        // The record is looked up by Md5Utils.md5Half of the file's absolute path, so that must be
        // the id the import stores.
        CollBookBean book = DBManger.getInstance().loadCollBookBean(Md5Utils.md5Half(novel.getAbsolutePath()));
        // The name without .txt, type "0", the local path, part 1 and page 0.
        assertEquals(Arrays.asList("星河", "0", novel.getAbsolutePath(), 1, 0),
                Arrays.asList(book.getBook_name(), book.getType(), book.getPathLocal(), book.getPart_id(), book.getPart_page()));
        CollBookAdapter shelf = (CollBookAdapter) ((RecyclerView) main.findViewById(R.id.main_book_rv_content)).getAdapter();
        // The shelf now shows the book followed by the add slot's entry, whose id is null.
        assertTrue(idleUntil(() -> ShelfTest.ids(shelf.getData()).equals(Arrays.asList(book.getBook_id(), null))));
        RecyclerView list = main.findViewById(R.id.main_book_rv_content);
        idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReaderActivity reader = openNext(ReaderActivity.class);
        PageView pages = reader.findViewById(R.id.pv_read);
        // Waits until the reader is on section 1 and has laid out at least one page.
        assertTrue(idleUntil(() -> pages.getCurrentSection() == 1 && pages.getPageCount() > 0));
        List<String> drawn = new ArrayList<>(); // title, page number, then the page's lines
        // Overriding drawText records the strings the page draws; everything else still draws on
        // the throwaway bitmap.
        pages.draw(new Canvas(Bitmap.createBitmap(pages.getWidth(), pages.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                drawn.add(s);
            }
        });
        assertEquals("第一章 启程", drawn.get(0));
        // Joining from index 2 skips the title and page number; only the first chapter's one line
        // follows, so the text is split at the second heading.
        assertEquals("少年离家。", String.join("", drawn.subList(2, drawn.size())));
    }

    @Test
    public void anAddedBookWhoseFileIsGoneShowsAChapterErrorInTheReader() throws Exception {
        tap(openImport(), "星河.txt");
        press(R.id.import_tv_add_shelf);
        // Deleting the file after the import leaves the shelf record pointing at a missing file.
        assertTrue(novel.delete());
        RecyclerView list = main.findViewById(R.id.main_book_rv_content);
        // Two data entries, the book and the add slot, with the book's row bound at position 1.
        assertTrue(idleUntil(() -> ((CollBookAdapter) list.getAdapter()).getData().size() == 2
                && list.findViewHolderForAdapterPosition(1) != null));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReaderActivity reader = openNext(ReaderActivity.class);
        assertTrue(idleUntil(() -> findText(reader.getWindow().getDecorView(), "章节错误！") != null));
    }

    @Test
    public void aRecreatedImportScreenSelectsAllOfTheShownFolder() throws Exception {
        openImport();
        // The field must take the recreated screen, because bar and press read it.
        screen = recreate(screen);
        ((TabLayout) screen.findViewById(R.id.import_tab)).getTabAt(1).select();
        RecyclerView files = screen.findViewById(R.id.file_category_rv_content);
        assertTrue(idleUntil(() -> names(files).equals(Arrays.asList("novels", "notes.txt"))));
        press(R.id.import_tv_select_all);
        // After recreation, select-all ticks only notes.txt, the one file shown at the root; the
        // novels folder row is not ticked.
        assertEquals(Arrays.asList("notes.txt"), ticked(files));
        assertEquals(Arrays.asList("取消全选", "加入书架(1)"), Arrays.asList(bar(R.id.import_tv_select_all), bar(R.id.import_tv_add_shelf)));
    }

    @Test
    public void deleteRemovesTheCheckedFilesFromStorageAndWithNothingCheckedTheButtonsDoNothing() throws Exception {
        RecyclerView scan = openImport();
        // With nothing ticked, delete and add both do nothing, as the next three checks show.
        press(R.id.import_tv_delete);
        press(R.id.import_tv_add_shelf);
        assertTrue(notes.exists() && novel.exists());
        assertFalse(screen.isFinishing());
        // Add with nothing ticked stores no book.
        assertTrue(DBManger.getInstance().getCollBooks().isEmpty());
        tap(scan, "notes.txt");
        press(R.id.import_tv_delete);
        assertFalse(notes.exists());
        assertTrue(novel.exists());
        // The deleted file also leaves the scan list, and the delete count drops back to 0.
        assertTrue(idleUntil(() -> names(scan).equals(Arrays.asList("星河.txt"))));
        assertEquals("删除(0)", bar(R.id.import_tv_delete));
    }
}
