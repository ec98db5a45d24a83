/*
 * Checks the app's mapper under Robolectric with real inflated layouts. It covers which binding
 * class comes back for a layout id and root view, how mismatched or untagged roots fail, how
 * layout tags and BR ids map to values, and whether RvItemBinding's own inflate, bind and setItem
 * fill the row's text views.
 */
package com.solvirel.tehui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import com.solvirel.tehui.bean.RVBean;
import com.solvirel.tehui.databinding.DcRvItemBindingImpl;
import com.solvirel.tehui.databinding.RvItemBinding;
import com.solvirel.tehui.databinding.RvItemBindingImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperImplTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
    /**
     * This is the com.solvirel.tehui mapper, not the androidx one, because the same-package name
     * wins when there is no import.
     */
    private final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    @Test
    public void givesTheRowBindingsByTheirRootTags() {
        assertTrue(mapper.getDataBinder(null, inflater.inflate(R.layout.rv_item, null), R.layout.rv_item) instanceof RvItemBindingImpl);
        assertTrue(mapper.getDataBinder(null, inflater.inflate(R.layout.dc_rv_item, null), R.layout.dc_rv_item) instanceof DcRvItemBindingImpl);
        // The root is from dc_rv_item but the id asks for rv_item, and this mismatch is expected
        // to raise IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, inflater.inflate(R.layout.dc_rv_item, null), R.layout.rv_item));
        // A bare View carries no layout tag, so any RuntimeException is accepted here.
        assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, new View(RuntimeEnvironment.getApplication()), R.layout.rv_item));
        // A layout with no generated binding gives null rather than an exception.
        assertNull(mapper.getDataBinder(null, inflater.inflate(R.layout.rv_item, null), R.layout.fragment_home));
        // For rv_item, the View[] overload gives null.
        assertNull(mapper.getDataBinder(null, new View[] {inflater.inflate(R.layout.rv_item, null)}, R.layout.rv_item));
    }

    @Test
    public void mapsTagsToLayoutsAndBrIdsToNames() {
        assertEquals(R.layout.rv_item, mapper.getLayoutId("layout/rv_item_0"));
        assertEquals(R.layout.dc_rv_item, mapper.getLayoutId("layout/dc_rv_item_0"));
        // fragment_home's tag maps to no layout, which gives 0, and a null tag also gives 0
        // instead of throwing.
        assertEquals(0, mapper.getLayoutId("layout/fragment_home_0"));
        assertEquals(0, mapper.getLayoutId(null));
        assertEquals("item", mapper.convertBrIdToString(BR.item));
        // An id with no entry gives null.
        assertNull(mapper.convertBrIdToString(7));
    }

    @Test
    public void rvItemBindingInflatesAndBindsARow() {
        RvItemBinding binding = RvItemBinding.inflate(inflater);
        // The image URL points at a local file, so no network is used, and only the three texts
        // are checked.
        binding.setItem(new RVBean("file:///none.jpg", "STANLEY保温杯", "288", "京东"));
        // Bindings otherwise apply later on the next frame, so without this the texts read below
        // would not be set yet.
        binding.executePendingBindings();
        assertEquals("STANLEY保温杯", binding.rvTextView.getText().toString());
        assertEquals("288", binding.priceTextView.getText().toString());
        assertEquals("京东", binding.platformTextView.getText().toString());
        View row = inflater.inflate(R.layout.rv_item, null);
        // bind wraps the already inflated row instead of creating a new view.
        assertSame(RvItemBinding.bind(row).getRoot(), row);
    }
}
