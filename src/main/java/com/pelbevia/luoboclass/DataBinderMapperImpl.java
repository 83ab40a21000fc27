/*
 * Resolves layout resource ids and view tags to binding classes. A static SparseIntArray turns
 * each R.layout id into a dense constant from 1 to 19 so that getDataBinder can switch on it. The
 * view's tag must then equal "layout/<name>_0" before the matching binding is built. getLayoutId
 * maps a tag string back to its R.layout id, and convertBrIdToString maps a variable id to its
 * name, each through a holder class that is loaded on first use. collectDependencies returns the
 * one other mapper this one lists.
 */
package com.pelbevia.luoboclass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbevia.luoboclass.databinding.ActivityCapsuleBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityClassRoomBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityGameWebViewBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityGoodsBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityHomeBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityLoginBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityShopBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivitySpashBindingImpl;
import com.pelbevia.luoboclass.databinding.ActivityWebViewBindingImpl;
import com.pelbevia.luoboclass.databinding.DialogBluetoothDeviceBindingImpl;
import com.pelbevia.luoboclass.databinding.DialogLoadingBindingImpl;
import com.pelbevia.luoboclass.databinding.DialogRewardInfoBindingImpl;
import com.pelbevia.luoboclass.databinding.LayoutAllgoldAnimBindingImpl;
import com.pelbevia.luoboclass.databinding.LayoutAnimSuccessBindingImpl;
import com.pelbevia.luoboclass.databinding.LayoutGoldAnimBindingImpl;
import com.pelbevia.luoboclass.databinding.LayoutMvpAnimBindingImpl;
import com.pelbevia.luoboclass.databinding.StatusViewLayoutContentInfoBindingImpl;
import com.pelbevia.luoboclass.databinding.ToastLayoutBindingImpl;
import com.pelbevia.luoboclass.databinding.ToastNetLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not in the table.
   */
  private static final int LAYOUT_ACTIVITYCAPSULE = 1;

  private static final int LAYOUT_ACTIVITYCLASSROOM = 2;

  private static final int LAYOUT_ACTIVITYGAMEWEBVIEW = 3;

  private static final int LAYOUT_ACTIVITYGOODS = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYSHOP = 7;

  private static final int LAYOUT_ACTIVITYSPASH = 8;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 9;

  private static final int LAYOUT_DIALOGBLUETOOTHDEVICE = 10;

  private static final int LAYOUT_DIALOGLOADING = 11;

  private static final int LAYOUT_DIALOGREWARDINFO = 12;

  private static final int LAYOUT_LAYOUTALLGOLDANIM = 13;

  private static final int LAYOUT_LAYOUTANIMSUCCESS = 14;

  private static final int LAYOUT_LAYOUTGOLDANIM = 15;

  private static final int LAYOUT_LAYOUTMVPANIM = 16;

  private static final int LAYOUT_STATUSVIEWLAYOUTCONTENTINFO = 17;

  private static final int LAYOUT_TOASTLAYOUT = 18;

  private static final int LAYOUT_TOASTNETLAYOUT = 19;

  /**
   * Capacity 19 matches the nineteen entries put below, so the array need not grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Filled once, when the class loads. Each key is a resource id from R and each value one of
    // the constants above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_capsule, LAYOUT_ACTIVITYCAPSULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_class_room, LAYOUT_ACTIVITYCLASSROOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_game_web_view, LAYOUT_ACTIVITYGAMEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_goods, LAYOUT_ACTIVITYGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_shop, LAYOUT_ACTIVITYSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_spash, LAYOUT_ACTIVITYSPASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.dialog_bluetooth_device, LAYOUT_DIALOGBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.dialog_reward_info, LAYOUT_DIALOGREWARDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.layout_allgold_anim, LAYOUT_LAYOUTALLGOLDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.layout_anim_success, LAYOUT_LAYOUTANIMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.layout_gold_anim, LAYOUT_LAYOUTGOLDANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.layout_mvp_anim, LAYOUT_LAYOUTMVPANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.status_view_layout_content_info, LAYOUT_STATUSVIEWLAYOUTCONTENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.toast_layout, LAYOUT_TOASTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pelbevia.luoboclass.R.layout.toast_net_layout, LAYOUT_TOASTNETLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that is not in the table yields 0, skips the whole block and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is checked before the switch, so a known layout whose view has no tag throws
      // RuntimeException, whichever case it would match.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value in the table has a case here, and each case either returns a binding or
      // throws, so none falls through to the final return.
      switch(localizedLayoutId) {
        // Only the exact tag for variant 0 of this layout is accepted. For example, a view tagged
        // "layout/activity_capsule_0" gets an ActivityCapsuleBindingImpl, while any other tag,
        // such as one for a different layout, throws IllegalArgumentException naming the tag
        // received.
        case  LAYOUT_ACTIVITYCAPSULE: {
          if ("layout/activity_capsule_0".equals(tag)) {
            return new ActivityCapsuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capsule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSROOM: {
          if ("layout/activity_class_room_0".equals(tag)) {
            return new ActivityClassRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_class_room is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEWEBVIEW: {
          if ("layout/activity_game_web_view_0".equals(tag)) {
            return new ActivityGameWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODS: {
          if ("layout/activity_goods_0".equals(tag)) {
            return new ActivityGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOP: {
          if ("layout/activity_shop_0".equals(tag)) {
            return new ActivityShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPASH: {
          if ("layout/activity_spash_0".equals(tag)) {
            return new ActivitySpashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_spash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        // Each case below follows the same pattern. The tag literal and the binding class must
        // stay paired with the layout in the case label and with the same tag in
        // InnerLayoutIdLookup.
        case  LAYOUT_DIALOGBLUETOOTHDEVICE: {
          if ("layout/dialog_bluetooth_device_0".equals(tag)) {
            return new DialogBluetoothDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bluetooth_device is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREWARDINFO: {
          if ("layout/dialog_reward_info_0".equals(tag)) {
            return new DialogRewardInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_reward_info is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTALLGOLDANIM: {
          if ("layout/layout_allgold_anim_0".equals(tag)) {
            return new LayoutAllgoldAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_allgold_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTANIMSUCCESS: {
          if ("layout/layout_anim_success_0".equals(tag)) {
            return new LayoutAnimSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_anim_success is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOLDANIM: {
          if ("layout/layout_gold_anim_0".equals(tag)) {
            return new LayoutGoldAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gold_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMVPANIM: {
          if ("layout/layout_mvp_anim_0".equals(tag)) {
            return new LayoutMvpAnimBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_mvp_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_STATUSVIEWLAYOUTCONTENTINFO: {
          if ("layout/status_view_layout_content_info_0".equals(tag)) {
            return new StatusViewLayoutContentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for status_view_layout_content_info is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTLAYOUT: {
          if ("layout/toast_layout_0".equals(tag)) {
            return new ToastLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTNETLAYOUT: {
          if ("layout/toast_net_layout_0".equals(tag)) {
            return new ToastNetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_net_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for an id absent from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for several root views. Null or empty arrays return null. For a known layout only
   * views[0]'s tag is checked, and no binding is built here, so every path that does not throw
   * returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a null tag fails here; its value is never compared.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. A tag such as "layout/activity_home_0" returns
   * R.layout.activity_home; a null or unknown tag gives 0, the same "no layout" value the lookup
   * table uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is the first use of InnerLayoutIdLookup, and that is when its map gets
    // built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for an id, so 1 gives "viewModel". An id not in the table gives null
   * from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element list on each call, holding a new instance of the library's
   * base-adapters mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it only when sKeys is first used, so this table is built on the
   * first convertBrIdToString call and not when the mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 equal BR._all and BR.viewModel; a new BR constant without an entry here
      // converts to null.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * The same on-first-use holder, here for getLayoutId. It holds the same nineteen tag strings
   * that the getDataBinder cases compare against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each tag string here must match the literal in the matching getDataBinder case, or
      // getLayoutId and getDataBinder disagree about a view.
      sKeys.put("layout/activity_capsule_0", com.pelbevia.luoboclass.R.layout.activity_capsule);
      sKeys.put("layout/activity_class_room_0", com.pelbevia.luoboclass.R.layout.activity_class_room);
      sKeys.put("layout/activity_game_web_view_0", com.pelbevia.luoboclass.R.layout.activity_game_web_view);
      sKeys.put("layout/activity_goods_0", com.pelbevia.luoboclass.R.layout.activity_goods);
      sKeys.put("layout/activity_home_0", com.pelbevia.luoboclass.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.pelbevia.luoboclass.R.layout.activity_login);
      sKeys.put("layout/activity_shop_0", com.pelbevia.luoboclass.R.layout.activity_shop);
      sKeys.put("layout/activity_spash_0", com.pelbevia.luoboclass.R.layout.activity_spash);
      sKeys.put("layout/activity_web_view_0", com.pelbevia.luoboclass.R.layout.activity_web_view);
      sKeys.put("layout/dialog_bluetooth_device_0", com.pelbevia.luoboclass.R.layout.dialog_bluetooth_device);
      sKeys.put("layout/dialog_loading_0", com.pelbevia.luoboclass.R.layout.dialog_loading);
      sKeys.put("layout/dialog_reward_info_0", com.pelbevia.luoboclass.R.layout.dialog_reward_info);
      sKeys.put("layout/layout_allgold_anim_0", com.pelbevia.luoboclass.R.layout.layout_allgold_anim);
      sKeys.put("layout/layout_anim_success_0", com.pelbevia.luoboclass.R.layout.layout_anim_success);
      sKeys.put("layout/layout_gold_anim_0", com.pelbevia.luoboclass.R.layout.layout_gold_anim);
      sKeys.put("layout/layout_mvp_anim_0", com.pelbevia.luoboclass.R.layout.layout_mvp_anim);
      sKeys.put("layout/status_view_layout_content_info_0", com.pelbevia.luoboclass.R.layout.status_view_layout_content_info);
      sKeys.put("layout/toast_layout_0", com.pelbevia.luoboclass.R.layout.toast_layout);
      sKeys.put("layout/toast_net_layout_0", com.pelbevia.luoboclass.R.layout.toast_net_layout);
    }
  }
}
