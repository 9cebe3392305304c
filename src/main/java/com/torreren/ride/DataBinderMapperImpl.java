/*
 * Maps layout ids to data-binding objects for this module's screens, dialogs and list items. In
 * the single-view getDataBinder, a layout id is first translated through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local constant, and a switch on that constant checks the root view's tag before
 * constructing the matching binding class. getLayoutId runs the other way, from a tag string back
 * to the layout id, through a map held in a nested class. convertBrIdToString names the two
 * binding variable ids, and collectDependencies hands the framework one further mapper from the
 * androidx base adapters library to consult. All tables are static and are filled once, during
 * class initialisation, and are only read afterwards.
 */
package com.torreren.ride;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torreren.ride.databinding.ArrivingFragmentBindingImpl;
import com.torreren.ride.databinding.BindFinishRideImpl;
import com.torreren.ride.databinding.BindImageAdctivityImpl;
import com.torreren.ride.databinding.BindLoginFragmentImpl;
import com.torreren.ride.databinding.BindMainActivityImpl;
import com.torreren.ride.databinding.BindRidePassFragImpl;
import com.torreren.ride.databinding.BindRidePassImpl;
import com.torreren.ride.databinding.BindSelectPaymentTypeImpl;
import com.torreren.ride.databinding.BindSplashActivityImpl;
import com.torreren.ride.databinding.BookRideBindingImpl;
import com.torreren.ride.databinding.BookRideNewBindingImpl;
import com.torreren.ride.databinding.BreakDownBindingImpl;
import com.torreren.ride.databinding.CancelAlertItemBindingImpl;
import com.torreren.ride.databinding.CancelRideActivityBindingImpl;
import com.torreren.ride.databinding.ChooseDestinationBindingImpl;
import com.torreren.ride.databinding.ChooseRideBindingImpl;
import com.torreren.ride.databinding.ChooseRideTypeBindingImpl;
import com.torreren.ride.databinding.CustomCancelQuestionDialogBindingImpl;
import com.torreren.ride.databinding.CustomHomeBindingNoDriverImpl;
import com.torreren.ride.databinding.CustomPreCancelBindingImpl;
import com.torreren.ride.databinding.CustomProgressBarBindingImpl;
import com.torreren.ride.databinding.FragmentAllReportBindingImpl;
import com.torreren.ride.databinding.FragmentCommonReportWebviewBindingImpl;
import com.torreren.ride.databinding.FragmentHomeBindingImpl;
import com.torreren.ride.databinding.FragmentHomeNewBindingImpl;
import com.torreren.ride.databinding.FragmentScheduleWebviewBindingImpl;
import com.torreren.ride.databinding.HomeSideMenuHeaderBindingImpl;
import com.torreren.ride.databinding.ItemLayoutBindingImpl;
import com.torreren.ride.databinding.ItemPredicationBindingImpl;
import com.torreren.ride.databinding.ListItemAddmoneyBindingImpl;
import com.torreren.ride.databinding.ListViewBindingImpl;
import com.torreren.ride.databinding.ListViewDiscountBindingImpl;
import com.torreren.ride.databinding.ListViewItemBindingImpl;
import com.torreren.ride.databinding.MetroScheduleBindingImpl;
import com.torreren.ride.databinding.NewProfileLoginFragmentImpl;
import com.torreren.ride.databinding.NotificationItemBindingImpl;
import com.torreren.ride.databinding.OnBoardFragmentBindingImpl;
import com.torreren.ride.databinding.OtpDisplayFragmentBindingImpl;
import com.torreren.ride.databinding.OtpLoginFragmentImpl;
import com.torreren.ride.databinding.PassClickItemBindingImpl;
import com.torreren.ride.databinding.PassSetupFragmentBindingImpl;
import com.torreren.ride.databinding.PayActivityBindingImpl;
import com.torreren.ride.databinding.PaymentTypeItemBindingImpl;
import com.torreren.ride.databinding.PaytmAuthBindingImpl;
import com.torreren.ride.databinding.PermissionFragmentImpl;
import com.torreren.ride.databinding.PostLoginBindingImpl;
import com.torreren.ride.databinding.ProfileLoginFragmentImpl;
import com.torreren.ride.databinding.ProgressDialogBindingImpl;
import com.torreren.ride.databinding.ReferEarnFragmentImpl;
import com.torreren.ride.databinding.ReportListBindingImpl;
import com.torreren.ride.databinding.RideHistoryItemBindingImpl;
import com.torreren.ride.databinding.RidePassItemBindingImpl;
import com.torreren.ride.databinding.ScannFragmentImpl;
import com.torreren.ride.databinding.UpdateProfileFragmentImpl;
import com.torreren.ride.databinding.WIFIConnectionFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each local constant is numbered from 1 upward, never 0, because SparseIntArray.get returns 0
   * for a missing key; getDataBinder reads a result of 0 as "layout not handled here". These
   * numbers are private to this class and are unrelated to the R.layout values they are paired
   * with.
   */
  private static final int LAYOUT_ACTIVITYCANCELRIDE = 1;

  private static final int LAYOUT_ACTIVITYIMAGEAD = 2;

  private static final int LAYOUT_ACTIVITYLISTVIEW = 3;

  private static final int LAYOUT_ACTIVITYPOSTLOGIN = 4;

  private static final int LAYOUT_ACTIVITYPRELOGIN = 5;

  private static final int LAYOUT_ACTIVITYSPLASHSCREEN = 6;

  private static final int LAYOUT_CANCELDIALOG = 7;

  private static final int LAYOUT_COMMONLISTVIEW = 8;

  private static final int LAYOUT_CUSTOMCANCELQUESTIONDIALOG = 9;

  private static final int LAYOUT_CUSTOMNODRIVERDIALOG = 10;

  private static final int LAYOUT_CUSTOMPRECANCEL = 11;

  private static final int LAYOUT_DIALOGPROGRESS = 12;

  private static final int LAYOUT_FRAGMENTALLREPORTS = 13;

  private static final int LAYOUT_FRAGMENTAUTHLOGIN = 14;

  private static final int LAYOUT_FRAGMENTAUTHNEWPROFILE = 15;

  private static final int LAYOUT_FRAGMENTAUTHOTP = 16;

  private static final int LAYOUT_FRAGMENTAUTHPROFILE = 17;

  private static final int LAYOUT_FRAGMENTBOOK = 18;

  private static final int LAYOUT_FRAGMENTBREAKDOWN = 19;

  private static final int LAYOUT_FRAGMENTCHOOSEDESTINATION = 20;

  private static final int LAYOUT_FRAGMENTCOMMONREPORTWEBVIEW = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMETROSCHEDULE = 23;

  private static final int LAYOUT_FRAGMENTONBOARD = 24;

  private static final int LAYOUT_FRAGMENTPASSSETUP = 25;

  private static final int LAYOUT_FRAGMENTPAYTMAUTH = 26;

  private static final int LAYOUT_FRAGMENTPERMISSIONCHECK = 27;

  private static final int LAYOUT_FRAGMENTREFEREARN = 28;

  private static final int LAYOUT_FRAGMENTRIDEARRIVING = 29;

  private static final int LAYOUT_FRAGMENTRIDEBOOK = 30;

  private static final int LAYOUT_FRAGMENTRIDECHOOSE = 31;

  private static final int LAYOUT_FRAGMENTRIDEDISPLAYOTP = 32;

  private static final int LAYOUT_FRAGMENTRIDEFINISH = 33;

  private static final int LAYOUT_FRAGMENTRIDEHOME = 34;

  private static final int LAYOUT_FRAGMENTRIDETYPE = 35;

  private static final int LAYOUT_FRAGMENTSCANNQR = 36;

  private static final int LAYOUT_FRAGMENTSCHEDULEWEBVIEW = 37;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 38;

  private static final int LAYOUT_FRAGMENTWIFICONNECTION = 39;

  private static final int LAYOUT_ITEMLAYOUT = 40;

  private static final int LAYOUT_ITEMPREDICTION = 41;

  private static final int LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG = 42;

  private static final int LAYOUT_LISTITEMADD = 43;

  private static final int LAYOUT_LISTITEMADDMONEY = 44;

  private static final int LAYOUT_LISTITEMNOTIFICATON = 45;

  /**
   * Declared before LAYOUT_LISTITEMPAYTYPE yet numbered one higher (47 against 46). Declaration
   * order has no effect; only the values matter. They must stay distinct, because two equal
   * constants used as case labels in the same switch fail to compile.
   */
  private static final int LAYOUT_LISTITEMPAYMENTTYPE = 47;

  private static final int LAYOUT_LISTITEMPAYTYPE = 46;

  private static final int LAYOUT_LISTITEMRIDEHIST = 48;

  private static final int LAYOUT_LISTITEMRIDEPASS = 49;

  private static final int LAYOUT_LISTVIEWDISCOUNT = 50;

  private static final int LAYOUT_LISTVIEWITEM = 51;

  private static final int LAYOUT_PASSITEMVIEW = 52;

  private static final int LAYOUT_PAYMENTTYPESFRAGMENT = 53;

  private static final int LAYOUT_REPORTLISTVIEWHOLDER = 54;

  /**
   * 55 is the highest local id, which matches the 55 entries placed in the table below and the 55
   * cases in getDataBinder.
   */
  private static final int LAYOUT_SIDEMENUHEADER = 55;

  /**
   * Keyed by the layout id the caller passes in, valued by one of the local constants above. The
   * initial capacity of 55 equals the number of puts, so filling it needs no growth of its backing
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // A layout that has a case in the switch but no entry here can never reach that case: the
    // lookup returns 0 and getDataBinder returns null. Any new layout needs a put here, a constant
    // above, a case in the switch and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancel_ride, LAYOUT_ACTIVITYCANCELRIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_ad, LAYOUT_ACTIVITYIMAGEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_view, LAYOUT_ACTIVITYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_login, LAYOUT_ACTIVITYPOSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pre_login, LAYOUT_ACTIVITYPRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_screen, LAYOUT_ACTIVITYSPLASHSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cancel_dialog, LAYOUT_CANCELDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_list_view, LAYOUT_COMMONLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_cancel_question_dialog, LAYOUT_CUSTOMCANCELQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_nodriver_dialog, LAYOUT_CUSTOMNODRIVERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_pre_cancel, LAYOUT_CUSTOMPRECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_progress, LAYOUT_DIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_all_reports, LAYOUT_FRAGMENTALLREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_login, LAYOUT_FRAGMENTAUTHLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_new_profile, LAYOUT_FRAGMENTAUTHNEWPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_otp, LAYOUT_FRAGMENTAUTHOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auth_profile, LAYOUT_FRAGMENTAUTHPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book, LAYOUT_FRAGMENTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_breakdown, LAYOUT_FRAGMENTBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_destination, LAYOUT_FRAGMENTCHOOSEDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_report_web_view, LAYOUT_FRAGMENTCOMMONREPORTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_metro_schedule, LAYOUT_FRAGMENTMETROSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_on_board, LAYOUT_FRAGMENTONBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pass_setup, LAYOUT_FRAGMENTPASSSETUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paytm_auth, LAYOUT_FRAGMENTPAYTMAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permissioncheck, LAYOUT_FRAGMENTPERMISSIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_refer_earn, LAYOUT_FRAGMENTREFEREARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_arriving, LAYOUT_FRAGMENTRIDEARRIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_book, LAYOUT_FRAGMENTRIDEBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_choose, LAYOUT_FRAGMENTRIDECHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_display_otp, LAYOUT_FRAGMENTRIDEDISPLAYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_finish, LAYOUT_FRAGMENTRIDEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ride_home, LAYOUT_FRAGMENTRIDEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ridetype, LAYOUT_FRAGMENTRIDETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scannqr, LAYOUT_FRAGMENTSCANNQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_schedule_webview, LAYOUT_FRAGMENTSCHEDULEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_updateprofile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_connection, LAYOUT_FRAGMENTWIFICONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_layout, LAYOUT_ITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_prediction, LAYOUT_ITEMPREDICTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_custom_progress_dialog, LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_add, LAYOUT_LISTITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_addmoney, LAYOUT_LISTITEMADDMONEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notificaton, LAYOUT_LISTITEMNOTIFICATON);
    // The pay_type entry is registered before payment_type, following the numbers 46 and 47 rather
    // than the order the constants were declared in. Put order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_pay_type, LAYOUT_LISTITEMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_payment_type, LAYOUT_LISTITEMPAYMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ride_hist, LAYOUT_LISTITEMRIDEHIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_ride_pass, LAYOUT_LISTITEMRIDEPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_discount, LAYOUT_LISTVIEWDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listview_item, LAYOUT_LISTVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passitemview, LAYOUT_PASSITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_types_fragment, LAYOUT_PAYMENTTYPESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.report_list_viewholder, LAYOUT_REPORTLISTVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.side_menu_header, LAYOUT_SIDEMENUHEADER);
  }

  /**
   * Builds a binding for one root view. The path is layoutId to local constant to expected tag
   * string to binding constructor. The result is null only when the layout id is not in the table;
   * a known id whose view has a missing or unexpected tag throws instead of returning null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an unregistered layoutId this is 0, so the if below is skipped and control drops through
    // to the final return null without ever touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so a view with no tag still gets null back
      // when its layout id is unknown, but a RuntimeException when the id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, compared with equals against the tag object.
      // Passing the literal as the receiver of equals means a tag of any non-String type simply
      // fails the test and leads to the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANCELRIDE: {
          // Worked case: layoutId R.layout.activity_cancel_ride gives local id 1, and a root view
          // tagged "layout/activity_cancel_ride_0" yields a new CancelRideActivityBindingImpl. The
          // same view tagged "layout/dialog_progress_0" reaches the throw below instead.
          if ("layout/activity_cancel_ride_0".equals(tag)) {
            return new CancelRideActivityBindingImpl(component, view);
          }
          // The message names the layout and echoes the received tag, so a view inflated from one
          // layout but bound with another layout id can be told apart from an untagged view, which
          // fails earlier with a RuntimeException.
          throw new IllegalArgumentException("The tag for activity_cancel_ride is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEAD: {
          if ("layout/activity_image_ad_0".equals(tag)) {
            return new BindImageAdctivityImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIEW: {
          if ("layout/activity_list_view_0".equals(tag)) {
            return new ListViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTLOGIN: {
          if ("layout/activity_post_login_0".equals(tag)) {
            return new PostLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRELOGIN: {
          if ("layout/activity_pre_login_0".equals(tag)) {
            // Binding class names do not follow the layout names in this table: activity_pre_login
            // is bound by BindMainActivityImpl. To find which class serves a layout, read the
            // case, not the class name.
            return new BindMainActivityImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pre_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHSCREEN: {
          if ("layout/activity_splash_screen_0".equals(tag)) {
            return new BindSplashActivityImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_CANCELDIALOG: {
          if ("layout/cancel_dialog_0".equals(tag)) {
            return new CancelAlertItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cancel_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLISTVIEW: {
          if ("layout/common_list_view_0".equals(tag)) {
            // common_list_view is bound by BindRidePassImpl, a class name that does not echo the
            // layout name.
            return new BindRidePassImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCANCELQUESTIONDIALOG: {
          if ("layout/custom_cancel_question_dialog_0".equals(tag)) {
            return new CustomCancelQuestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_cancel_question_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNODRIVERDIALOG: {
          if ("layout/custom_nodriver_dialog_0".equals(tag)) {
            return new CustomHomeBindingNoDriverImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_nodriver_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMPRECANCEL: {
          if ("layout/custom_pre_cancel_0".equals(tag)) {
            return new CustomPreCancelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_pre_cancel is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPROGRESS: {
          if ("layout/dialog_progress_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLREPORTS: {
          if ("layout/fragment_all_reports_0".equals(tag)) {
            return new FragmentAllReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHLOGIN: {
          if ("layout/fragment_auth_login_0".equals(tag)) {
            return new BindLoginFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHNEWPROFILE: {
          if ("layout/fragment_auth_new_profile_0".equals(tag)) {
            return new NewProfileLoginFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_new_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHOTP: {
          if ("layout/fragment_auth_otp_0".equals(tag)) {
            return new OtpLoginFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUTHPROFILE: {
          if ("layout/fragment_auth_profile_0".equals(tag)) {
            return new ProfileLoginFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_auth_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOK: {
          if ("layout/fragment_book_0".equals(tag)) {
            // fragment_book is bound by BookRideNewBindingImpl, while fragment_ride_book, further
            // down, is bound by BookRideBindingImpl.
            return new BookRideNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBREAKDOWN: {
          if ("layout/fragment_breakdown_0".equals(tag)) {
            return new BreakDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEDESTINATION: {
          if ("layout/fragment_choose_destination_0".equals(tag)) {
            return new ChooseDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMONREPORTWEBVIEW: {
          if ("layout/fragment_common_report_web_view_0".equals(tag)) {
            return new FragmentCommonReportWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_report_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            // fragment_home gets FragmentHomeNewBindingImpl, while FragmentHomeBindingImpl belongs
            // to fragment_ride_home below. Swapping the two would hand each view a binding built
            // for the other layout.
            return new FragmentHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMETROSCHEDULE: {
          if ("layout/fragment_metro_schedule_0".equals(tag)) {
            return new MetroScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_metro_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTONBOARD: {
          if ("layout/fragment_on_board_0".equals(tag)) {
            return new OnBoardFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_board is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSSETUP: {
          if ("layout/fragment_pass_setup_0".equals(tag)) {
            return new PassSetupFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pass_setup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYTMAUTH: {
          if ("layout/fragment_paytm_auth_0".equals(tag)) {
            return new PaytmAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paytm_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONCHECK: {
          if ("layout/fragment_permissioncheck_0".equals(tag)) {
            return new PermissionFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permissioncheck is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFEREARN: {
          if ("layout/fragment_refer_earn_0".equals(tag)) {
            return new ReferEarnFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEARRIVING: {
          if ("layout/fragment_ride_arriving_0".equals(tag)) {
            return new ArrivingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_arriving is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEBOOK: {
          if ("layout/fragment_ride_book_0".equals(tag)) {
            return new BookRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_book is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDECHOOSE: {
          if ("layout/fragment_ride_choose_0".equals(tag)) {
            return new ChooseRideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEDISPLAYOTP: {
          if ("layout/fragment_ride_display_otp_0".equals(tag)) {
            return new OtpDisplayFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_display_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEFINISH: {
          if ("layout/fragment_ride_finish_0".equals(tag)) {
            return new BindFinishRideImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDEHOME: {
          if ("layout/fragment_ride_home_0".equals(tag)) {
            // Pairs with the fragment_home case above: this case serves fragment_ride_home with
            // the FragmentHomeBindingImpl class.
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ride_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRIDETYPE: {
          if ("layout/fragment_ridetype_0".equals(tag)) {
            return new ChooseRideTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ridetype is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANNQR: {
          if ("layout/fragment_scannqr_0".equals(tag)) {
            return new ScannFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scannqr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCHEDULEWEBVIEW: {
          if ("layout/fragment_schedule_webview_0".equals(tag)) {
            return new FragmentScheduleWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_schedule_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_updateprofile_0".equals(tag)) {
            return new UpdateProfileFragmentImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_updateprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFICONNECTION: {
          if ("layout/fragment_wifi_connection_0".equals(tag)) {
            return new WIFIConnectionFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUT: {
          if ("layout/item_layout_0".equals(tag)) {
            return new ItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREDICTION: {
          if ("layout/item_prediction_0".equals(tag)) {
            return new ItemPredicationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prediction is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMPROGRESSDIALOG: {
          if ("layout/layout_custom_progress_dialog_0".equals(tag)) {
            return new CustomProgressBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_custom_progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADD: {
          if ("layout/list_item_add_0".equals(tag)) {
            // list_item_add is bound by BindRidePassFragImpl, whose name does not follow the
            // layout name.
            return new BindRidePassFragImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_add is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMADDMONEY: {
          if ("layout/list_item_addmoney_0".equals(tag)) {
            return new ListItemAddmoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_addmoney is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMNOTIFICATON: {
          if ("layout/list_item_notificaton_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_notificaton is invalid. Received: " + tag);
        }
        // The case for 46 sits before the case for 47, matching the numbers rather than the order
        // the constants were declared in; case order inside a switch does not change which case
        // runs.
        case  LAYOUT_LISTITEMPAYTYPE: {
          if ("layout/list_item_pay_type_0".equals(tag)) {
            // list_item_pay_type is bound by PayActivityBindingImpl, and list_item_payment_type,
            // the next case, by PaymentTypeItemBindingImpl. The two layout names differ by only a
            // few letters, so check both when editing either one.
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPAYMENTTYPE: {
          if ("layout/list_item_payment_type_0".equals(tag)) {
            return new PaymentTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_payment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRIDEHIST: {
          if ("layout/list_item_ride_hist_0".equals(tag)) {
            return new RideHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ride_hist is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMRIDEPASS: {
          if ("layout/list_item_ride_pass_0".equals(tag)) {
            return new RidePassItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_ride_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWDISCOUNT: {
          if ("layout/listview_discount_0".equals(tag)) {
            return new ListViewDiscountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTVIEWITEM: {
          if ("layout/listview_item_0".equals(tag)) {
            return new ListViewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSITEMVIEW: {
          if ("layout/passitemview_0".equals(tag)) {
            return new PassClickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for passitemview is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTTYPESFRAGMENT: {
          if ("layout/payment_types_fragment_0".equals(tag)) {
            return new BindSelectPaymentTypeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_types_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REPORTLISTVIEWHOLDER: {
          if ("layout/report_list_viewholder_0".equals(tag)) {
            return new ReportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_list_viewholder is invalid. Received: " + tag);
        }
        // Last of the 55 cases. Every constant declared above has exactly one case here, so no
        // registered local id can miss every case and reach the return below.
        case  LAYOUT_SIDEMENUHEADER: {
          if ("layout/side_menu_header_0".equals(tag)) {
            return new HomeSideMenuHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for side_menu_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is missing from INTERNAL_LAYOUT_ID_LOOKUP, so null here
    // means "not a layout of this mapper" rather than "bad view".
    return null;
  }

  /**
   * Variant for a layout given as several root views. It only validates: for a registered layout
   * it demands a tag on the first view, and it returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; tags on views[1] and later are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned even for a registered layout whose first view carries a valid tag, because no case
    // here constructs a binding from a view array. For these layouts only the single-view
    // getDataBinder above yields a binding.
    return null;
  }

  /**
   * Reverse lookup from a tag string such as "layout/fragment_home_0" to the layout id registered
   * for it. Both a null tag and an unknown tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialisation, which fills the
    // map; until getLayoutId is first called, those 55 entries are not built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown key; the null test comes before unboxing so that an
    // unknown tag yields 0 instead of a NullPointerException. Example: "layout/fragment_home_0"
    // returns R.layout.fragment_home, while "layout/fragment_home_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name via InnerBrLookup. Only ids 0 and 1 are known;
   * SparseArray.get returns null for any other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the framework should consult alongside this one. The list holds
   * exactly one entry, so its capacity is set to 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on each call; nothing here caches it between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. As a nested static class it is initialised
   * only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 maps to "_all" and id 1 to "handler"; the capacity of 2 matches these two entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "handler");
    }
  }

  /**
   * Holds the tag-to-layout-id map used by getLayoutId. Keeping it in a nested class delays
   * building the map until the first getLayoutId call, since Java initialises a nested class only
   * on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Every key is "layout/" plus the layout name plus "_0", the same strings the switch in
      // getDataBinder compares against. A tag renamed in one place but not the other would still
      // be found by getLayoutId yet rejected by getDataBinder, or the reverse.
      sKeys.put("layout/activity_cancel_ride_0", R.layout.activity_cancel_ride);
      sKeys.put("layout/activity_image_ad_0", R.layout.activity_image_ad);
      sKeys.put("layout/activity_list_view_0", R.layout.activity_list_view);
      sKeys.put("layout/activity_post_login_0", R.layout.activity_post_login);
      sKeys.put("layout/activity_pre_login_0", R.layout.activity_pre_login);
      sKeys.put("layout/activity_splash_screen_0", R.layout.activity_splash_screen);
      sKeys.put("layout/cancel_dialog_0", R.layout.cancel_dialog);
      sKeys.put("layout/common_list_view_0", R.layout.common_list_view);
      sKeys.put("layout/custom_cancel_question_dialog_0", R.layout.custom_cancel_question_dialog);
      sKeys.put("layout/custom_nodriver_dialog_0", R.layout.custom_nodriver_dialog);
      sKeys.put("layout/custom_pre_cancel_0", R.layout.custom_pre_cancel);
      sKeys.put("layout/dialog_progress_0", R.layout.dialog_progress);
      sKeys.put("layout/fragment_all_reports_0", R.layout.fragment_all_reports);
      sKeys.put("layout/fragment_auth_login_0", R.layout.fragment_auth_login);
      sKeys.put("layout/fragment_auth_new_profile_0", R.layout.fragment_auth_new_profile);
      sKeys.put("layout/fragment_auth_otp_0", R.layout.fragment_auth_otp);
      sKeys.put("layout/fragment_auth_profile_0", R.layout.fragment_auth_profile);
      sKeys.put("layout/fragment_book_0", R.layout.fragment_book);
      sKeys.put("layout/fragment_breakdown_0", R.layout.fragment_breakdown);
      sKeys.put("layout/fragment_choose_destination_0", R.layout.fragment_choose_destination);
      sKeys.put("layout/fragment_common_report_web_view_0", R.layout.fragment_common_report_web_view);
      // Worked case: the key "layout/fragment_home_0" gives R.layout.fragment_home. Passing that
      // id to getDataBinder yields local id 22, which builds FragmentHomeNewBindingImpl, so the
      // two tables agree for this layout.
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_metro_schedule_0", R.layout.fragment_metro_schedule);
      sKeys.put("layout/fragment_on_board_0", R.layout.fragment_on_board);
      sKeys.put("layout/fragment_pass_setup_0", R.layout.fragment_pass_setup);
      sKeys.put("layout/fragment_paytm_auth_0", R.layout.fragment_paytm_auth);
      sKeys.put("layout/fragment_permissioncheck_0", R.layout.fragment_permissioncheck);
      sKeys.put("layout/fragment_refer_earn_0", R.layout.fragment_refer_earn);
      sKeys.put("layout/fragment_ride_arriving_0", R.layout.fragment_ride_arriving);
      sKeys.put("layout/fragment_ride_book_0", R.layout.fragment_ride_book);
      sKeys.put("layout/fragment_ride_choose_0", R.layout.fragment_ride_choose);
      sKeys.put("layout/fragment_ride_display_otp_0", R.layout.fragment_ride_display_otp);
      sKeys.put("layout/fragment_ride_finish_0", R.layout.fragment_ride_finish);
      sKeys.put("layout/fragment_ride_home_0", R.layout.fragment_ride_home);
      sKeys.put("layout/fragment_ridetype_0", R.layout.fragment_ridetype);
      sKeys.put("layout/fragment_scannqr_0", R.layout.fragment_scannqr);
      sKeys.put("layout/fragment_schedule_webview_0", R.layout.fragment_schedule_webview);
      sKeys.put("layout/fragment_updateprofile_0", R.layout.fragment_updateprofile);
      sKeys.put("layout/fragment_wifi_connection_0", R.layout.fragment_wifi_connection);
      sKeys.put("layout/item_layout_0", R.layout.item_layout);
      sKeys.put("layout/item_prediction_0", R.layout.item_prediction);
      sKeys.put("layout/layout_custom_progress_dialog_0", R.layout.layout_custom_progress_dialog);
      sKeys.put("layout/list_item_add_0", R.layout.list_item_add);
      sKeys.put("layout/list_item_addmoney_0", R.layout.list_item_addmoney);
      sKeys.put("layout/list_item_notificaton_0", R.layout.list_item_notificaton);
      sKeys.put("layout/list_item_pay_type_0", R.layout.list_item_pay_type);
      sKeys.put("layout/list_item_payment_type_0", R.layout.list_item_payment_type);
      sKeys.put("layout/list_item_ride_hist_0", R.layout.list_item_ride_hist);
      sKeys.put("layout/list_item_ride_pass_0", R.layout.list_item_ride_pass);
      sKeys.put("layout/listview_discount_0", R.layout.listview_discount);
      sKeys.put("layout/listview_item_0", R.layout.listview_item);
      sKeys.put("layout/passitemview_0", R.layout.passitemview);
      sKeys.put("layout/payment_types_fragment_0", R.layout.payment_types_fragment);
      sKeys.put("layout/report_list_viewholder_0", R.layout.report_list_viewholder);
      // Final entry; the map ends with 55 keys, one per case in the switch and one per entry in
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/side_menu_header_0", R.layout.side_menu_header);
    }
  }
}
