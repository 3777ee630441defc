package com.sylevo.cp365.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.RawContacts;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.HostServices;
import com.sylevo.caibo.R;
import com.sylevo.caibo.standin.ServerState;
import com.sylevo.caibo.standin.StandInServer;
import com.sylevo.cp365.ui.activity.InvitationActivity;
import com.sylevo.cp365.ui.activity.TheLoginActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


/** An SMS invite from a contact of the address book, once SEND_SMS is allowed: the sent result reaches SMSSentResultReceiver, which has the number recorded. */
@RunWith(RobolectricTestRunner.class)
public class ContactSmsInviteTest {

    @Test
    public void sentInviteIsRecordedOnTheServer() throws Exception {
        ServerState state = StandInServer.shared().state();
        TheLoginActivity login = Robolectric.buildActivity(TheLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_0)).setText("13800001234");
        login.findViewById(R.id.get_code_tv).performClick();
        // The code the server issued is read straight from its state, in place of the SMS a user
        // would receive.
        await(() -> state.verifyCode("13800001234") != null);
        ((EditText) login.findViewById(R.id.edit_1)).setText(state.verifyCode("13800001234"));
        login.findViewById(R.id.do_login_tv).performClick();
        await(() -> CaiboApp.getInstance().getCurrentAccount() != null);
        // Run once after login and again after the sent result, so the work those steps started
        // has run before the checks that depend on it.
        HostServices.runStarted();

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The device's address book holds one contact.
        ShadowContentResolver book = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The shadow resolver returns the same one-row cursor for every query on each URI. The
        // three cursors give contact 7, not deleted, named 王五, with mobile number 13900005678.
        book.setCursor(RawContacts.CONTENT_URI, cursor(new String[]{RawContacts.CONTACT_ID, RawContacts.DELETED}, 7, 0));
        book.setCursor(Contacts.CONTENT_URI, cursor(new String[]{Contacts.DISPLAY_NAME}, "王五"));
        book.setCursor(Phone.CONTENT_URI, cursor(new String[]{Phone.NUMBER, Phone.TYPE}, "13900005678", Phone.TYPE_MOBILE));
        // The device's SMS service (Robolectric has none): SmsManager asks it for the subscription to send on.
        ShadowServiceManager.addBinderService("isms",
                Class.forName("com.android.internal.telephony.ISms").asSubclass(IInterface.class), new SmsService());
        InvitationActivity.start(login, "0", "来一起拆红包");
        InvitationActivity host = Robolectric.buildActivity(InvitationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        RecyclerView list = host.findViewById(R.id.rv);
        await(() -> list.getChildCount() > 0);
        // The first tap asks for SEND_SMS; once allowed, the user is told to invite again.
        list.getChildAt(0).findViewById(R.id.btnInvite).performClick();
        // Idling lets the work posted by the tap run, including adding the permission fragment,
        // before that fragment is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // SEND_SMS is granted in the shadow first, so any later check sees it. The grant result is
        // then delivered to the fragment directly, since no system permission dialog answers in
        // Robolectric.
        host.getFragmentManager().findFragmentByTag("com.fk.permission.request").onRequestPermissionsResult(0x4650,
                new String[] {Manifest.permission.SEND_SMS}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals("现在可以邀请好友了", ShadowToast.getTextOfLatestToast());
        Thread.sleep(850); // the row drops taps within 800 ms of the last one
        list.getChildAt(0).findViewById(R.id.btnInvite).performClick();

        // The invite goes out through the multipart send, so its parameters are read from that
        // record.
        ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("13900005678", sms.getDestinationAddress());
        // The radio reports the message sent.
        sms.getSentIntents().get(0).send(host, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
        HostServices.runStarted();
        // The number is recorded under the logged-in account with "0", the same value given to
        // InvitationActivity.start above.
        assertEquals("0", state.account("13800001234").invitedPhones.get("13900005678"));
    }

    /**
     * Builds a one-row cursor; the row's values must line up with the columns in the same order.
     */
    private static RoboCursor cursor(String[] columns, Object... row) {
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(Arrays.asList(columns));
        cursor.setResults(new Object[][]{row});
        return cursor;
    }

    /** What SmsManager asks the SMS service before ShadowSmsManager takes the message. */
    public static final class SmsService implements IInterface {
        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Answers SmsManager's request for the subscription to send on with 1.
         */
        public int getPreferredSmsSubscription() {
            return 1;
        }
    }

    /**
     * At most 200 passes, each sleeping 50 ms and advancing the looper 50 ms, give about 10 s.
     * Unlike a silent timeout, the final assert fails the test if the condition never holds.
     */
    private static void await(BooleanSupplier condition) throws Exception {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
        }
        assertTrue(condition.getAsBoolean());
    }
}
