package com.belnolio.lanxiong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.belnolio.lanxiong.databinding.ActivityClassifylearnBinding;
import com.belnolio.lanxiong.databinding.ActivityClassifylearnBindingImpl;
import com.belnolio.lanxiong.databinding.FragmentVipBenefitsBinding;
import com.belnolio.lanxiong.databinding.ItemLoadMoreBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's mapper finds each layout's binding, and the layouts carry the ids, tags and includes the bindings read. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void viewsFoundByIdAreBound() {
        ActivityClassifylearnBinding b = DataBindingUtil.inflate(inflater, R.layout.activity_classifylearn, null, false);
        assertTrue(b instanceof ActivityClassifylearnBindingImpl);
        assertSame(b.recyclerView, b.getRoot().findViewById(R.id.recyclerView));
        assertSame(b.yctnumberText, b.getRoot().findViewById(R.id.yctnumberText));
        assertSame(b.kdlxLayout, b.getRoot().findViewById(R.id.kdlxLayout));
        // the root tag is taken over by the binding
        assertSame(b, DataBindingUtil.getBinding(b.getRoot()));
    }

    @Test
    public void viewsFoundByTagAreBound() {
        ItemLoadMoreBinding b = DataBindingUtil.inflate(inflater, R.layout.item_load_more, null, false);
        assertNotNull(b.text);
        assertNull(b.text.getTag());
        assertTrue(b.setVariable(BR.state, 1));
        b.executePendingBindings();
        assertEquals("没有更多了", b.text.getText().toString());
    }

    @Test
    public void includesAreBoundAndKeepTheirIds() {
        FragmentVipBenefitsBinding b = DataBindingUtil.inflate(inflater, R.layout.fragment_vip_benefits, null, false);
        assertNotNull(b.llVipBenefits);
        assertSame(b.llSimplify500.getRoot(), b.llVipBenefits.findViewById(R.id.ll_simplify_500));
        assertSame(b.llBgbt.getRoot(), b.getRoot().findViewById(R.id.ll_bgbt));
        assertEquals(6, b.llVipBenefits.getChildCount());
    }
}
