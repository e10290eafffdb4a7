/*
 * Resolves data-binding layouts to their binding classes for the data-binding runtime. The outer
 * mapper registers only AppDataBinderMapper, whose collectDependencies brings in the adapters
 * library's mapper, so the merged mapper consults both. A lookup goes from resource id to a small
 * local id, then through a switch on that id, and checks the root view's tag before building the
 * binding. Tags and BR ids are also translated the other way through two nested holder tables. A
 * new layout needs an entry in INTERNAL_LAYOUT_ID_LOOKUP, in the switch and in InnerLayoutIdLookup
 * together.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.ButtonTextBindingImpl;
import app.databinding.OnBoardingBinding2;
import app.databinding.PermissionListBinding;

import com.bradarex.albamowner.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper that DataBindingUtil instantiates: it merges the app's layouts with those of the
 * data-binding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app mapper is added here; the adapters mapper joins the merged set through
    // collectDependencies.
    addMapper(new AppDataBinderMapper());
  }

  /**
   * Maps each data-binding layout of the app to its binding class. The layout's root must carry
   * the tag "layout/<layout name>_0".
   */
  static class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, and 0 has to
     * mean "not one of these layouts".
     */
    private static final int LAYOUT_ACTIVITYONBOARDING = 1;

    private static final int LAYOUT_ACTIVITYPERMISSIONNOTICE = 2;

    private static final int LAYOUT_BUTTONFILLED = 3;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_notice, LAYOUT_ACTIVITYPERMISSIONNOTICE);
      INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.button_filled, LAYOUT_BUTTONFILLED);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // An id missing from the table reads as 0, so a layout from another module skips the switch
      // and gets null, which leaves the merged mapper to try its other mappers.
      if (localizedLayoutId > 0) {
        final Object tag = view.getTag();
        // The tag is checked before any case is chosen, so a view inflated without data-binding
        // tags fails here with RuntimeException, not with the per-layout message.
        if (tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
          case LAYOUT_ACTIVITYONBOARDING: {
            // Calling equals on the literal keeps the test valid for a tag that is not a String;
            // an Integer tag, for example, fails the match and reaches the
            // IllegalArgumentException below.
            if ("layout/activity_on_boarding_0".equals(tag)) {
              return new OnBoardingBinding2(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
          }
          case LAYOUT_ACTIVITYPERMISSIONNOTICE: {
            if ("layout/activity_permission_notice_0".equals(tag)) {
              return new PermissionListBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_permission_notice is invalid. Received: " + tag);
          }
          case LAYOUT_BUTTONFILLED: {
            if ("layout/button_filled_0".equals(tag)) {
              return new ButtonTextBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for button_filled is invalid. Received: " + tag);
          }
        }
      }
      return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      // None of the app's layouts has a merge root, so no layout binds several root views.
      return null;
    }

    @Override
    public int getLayoutId(String tag) {
      if (tag == null) {
        return 0;
      }
      // Unknown tags give 0, the same "none" value as the resource lookup;
      // "layout/button_filled_0" gives R.layout.button_filled, while "layout/button_filled_1"
      // gives 0.
      Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
      return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
      // SparseArray.get returns null for any id outside 0 to 3.
      return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return result;
    }

    private static class InnerBrLookup {
      /**
       * Index 0 is "_all", the id a binding uses for a change of every property at once.
       */
      static final SparseArray<String> sKeys = new SparseArray<String>(4);

      static {
        sKeys.put(0, "_all");
        sKeys.put(1, "drawable");
        sKeys.put(2, "text");
        sKeys.put(3, "textColor");
      }
    }

    private static class InnerLayoutIdLookup {
      /**
       * Filled on the first getLayoutId call, because a nested class's static block runs when that
       * class is first used.
       */
      static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

      static {
        sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
        sKeys.put("layout/activity_permission_notice_0", R.layout.activity_permission_notice);
        sKeys.put("layout/button_filled_0", R.layout.button_filled);
      }
    }
  }
}
