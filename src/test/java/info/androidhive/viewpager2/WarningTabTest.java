package info.androidhive.viewpager2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarningTabTest {
    @BeforeClass
    public static void serve() throws Exception {
        Screens.serve();
    }

    /**
     * Tab 3 turns the warning page into cards in page order: heading, map image, warning text, map image (its source
     * with no session id); the map block without an image makes no card.
     */
    @Test
    public void warningsTabShowsTheCardsOfThePage() {
        LinearLayout list = SeaWeatherPagerTest.page(SeaWeatherPagerTest.pager(), 3).findViewById(R.id.warning);
        Screens.waitFor("the warning cards", () -> list.getChildCount() == 8);

        assertEquals("기상특보", ((TextView) content(list, 0).getChildAt(0)).getText().toString());
        String text = ((TextView) content(list, 4).getChildAt(0)).getText().toString();
        assertTrue(text, text.startsWith("\n\n특보 내용") && text.contains("\n\n○ 풍랑주의보 : 동해중부먼바다")
                && text.contains("\n\n※  바다의 물결이"));
        for (int card : new int[] {2, 6}) {
            ImageView map = (ImageView) content(list, card).getChildAt(0);
            Screens.waitFor("the warning map image", () -> map.getDrawable() != null);
            assertEquals("a banner under each map", 2, content(list, card).getChildCount());
        }
    }

    /** The card's inner column; cards alternate with blank spacer rows. */
    private static ViewGroup content(LinearLayout list, int index) {
        CardView card = (CardView) list.getChildAt(index);
        assertNotNull(card);
        return (ViewGroup) card.getChildAt(0);
    }
}
