/*
 * Checks the fan sort bar on its own: the values reported by its toggles, and its popups. A
 * listener records each "type:val" report in order. The level popup is fed models and then checked
 * for row state, dismissal, model checks and the arrow icon.
 */
package com.by.yuquan.app.myselft.fans.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.PopupWindow;

import com.by.yuquan.app.AppTestBase;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.SortModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchFansViewFragmentTest extends AppTestBase {

    @Test
    public void togglesAlternateAndPopupsReportTheirChoice() {
        SearchFansViewFragment bar = (SearchFansViewFragment) host(SearchFansViewFragment.class, null);
        List<String> calls = new ArrayList<>();
        // Each sort change is recorded as "type:val" in call order.
        bar.setOnsortClickLister((type, val) -> calls.add(type + ":" + val));
        // With no general sort options set, the general sort shows no popup.
        tap(bar.search_result_zh_layout);
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // Each toggle alternates between two values: total earnings (type 2) gives 1 then 2, order
        // count (type 3) gives 3 then 4, and going back to total earnings starts again at 1.
        tap(bar.search_result_zongzhuan_layout);
        tap(bar.search_result_zongzhuan_layout);
        tap(bar.search_result_ddsl_layout);
        tap(bar.search_result_ddsl_layout);
        tap(bar.search_result_zongzhuan_layout);
        assertEquals(List.of("2:1", "2:2", "3:3", "3:4", "2:1"), calls);

        // The first level model starts checked, and the popup's first row shows it checked.
        LinkedList<SortModel> levels = new LinkedList<>();
        levels.add(new SortModel("全部等级", true));
        levels.add(new SortModel("运营商", false));
        bar.setSortLevels(levels);
        tap(bar.search_result_yhdj_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup rows = popup.getContentView().findViewById(R.id.popup_rows);
        assertTrue(((CheckedTextView) rows.getChildAt(0)).isChecked());
        // Choosing row 1 closes the popup, moves the check to that model, reports type 4 with
        // index 1, and sets the level arrow to the up-orange icon.
        tap(rows.getChildAt(1));
        assertFalse(popup.isShowing());
        assertTrue(levels.get(1).isChecked());
        assertFalse(levels.get(0).isChecked());
        assertEquals("4:1", calls.get(calls.size() - 1));
        assertEquals(R.mipmap.searchresultctrl_uporange, shadowOf(bar.yhdj_1.getBackground()).getCreatedFromResId());

        // An empty general list again opens nothing, so the latest popup is still the level popup.
        bar.setSortAll(new LinkedList<>());
        tap(bar.search_result_zh_layout);
        assertEquals(popup, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }
}
