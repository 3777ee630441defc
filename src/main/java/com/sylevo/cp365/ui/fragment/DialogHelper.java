/*
 * Builds the app's pop-up dialogs. Each factory method inflates its own layout into an AlertDialog
 * styled NoBgDialog, fills in the supplied text, and wires taps to report an integer code through
 * a callback before dismissing. None of them shows the dialog, so the caller must call show() on
 * the returned dialog. The model-change dialog does more when confirmed: it posts the chosen mode
 * to the server, saves it to settings and static config fields, and restarts the home activity in
 * a fresh task. The shared instance comes from a lazily created singleton that holds no other
 * state.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.ui.activity.BallHomeTabActivity;
import com.valrovo.corelib.util.callback.DialogCallback;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.data.UserClassModel;
import com.valrovo.expert.util.AppConfig;
import com.valrovo.expert.util.EmptyStrings;
import com.valrovo.expert.util.SettingsStore;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no per-dialog state; every dialog, view and listener is created inside the factory call,
 * so dialogs built from the same helper never interfere with each other.
 */
public class DialogHelper {

    /**
     * Created on first use and never reset. The class has no other fields, so which instance a
     * caller gets makes no difference to behavior.
     */
    private static DialogHelper instance;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    /**
     * Receives the view id of the tapped option, not a position, so callers compare the argument
     * against the R.id constants used in createAccountSelectDialog.
     */
    public interface ButtonClickListener {
        void onButtonClick(int index);
    }


    /**
     * Offers three account types. The callback receives the tapped view's resource id, for example
     * R.id.gold_type_tv for the middle choice, and the dialog then closes. A null listener still
     * lets the choices close the dialog.
     */
    public AlertDialog createAccountSelectDialog(Context context, ButtonClickListener h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_account_select_type, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView cash_tv = layout.findViewById(R.id.cash_type_tv);
        TextView gold_tv = layout.findViewById(R.id.gold_type_tv);
        TextView all_tv = layout.findViewById(R.id.all_type_tv);

        // A tap on the root layout closes without a callback. Taps on the three option views go to
        // their own listeners below.
        layout.setOnClickListener(v -> {
            aDialog.dismiss();
        });

        // The callback runs before dismiss, so the listener sees the selection while the dialog is
        // still on screen.
        cash_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onButtonClick(R.id.cash_type_tv);
            }
            aDialog.dismiss();
        });

        gold_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onButtonClick(R.id.gold_type_tv);
            }
            aDialog.dismiss();
        });

        all_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onButtonClick(R.id.all_type_tv);
            }
            aDialog.dismiss();
        });


        return aDialog;
    }

    /**
     * Display-only rule text. The close icon is the only control wired here, and it reports
     * nothing.
     */
    public AlertDialog createRedPacketRuleDialog(Context context, String content) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.redpacket_rule_dialog_layout, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView content_tv = layout.findViewById(R.id.rule_content_tv);
        content_tv.setText(content);

        layout.findViewById(R.id.rule_x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;
    }

    /**
     * Left reports 1 and right reports 2, each followed by dismiss. The close icon dismisses
     * without a result, so the caller gets no callback for that path.
     */
    public AlertDialog createWithdrawConsultDialog(Context context, String content, DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.withdraw_consult_dialog_layout, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView content_tv = layout.findViewById(R.id.content_tv);
        TextView left_tv = layout.findViewById(R.id.left_tv);
        TextView right_tv = layout.findViewById(R.id.right_tv);

        content_tv.setText(content);
        left_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        right_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(2);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });


        return aDialog;
    }

    /**
     * Single acknowledgement dialog. Result 1 does not come from the button. It comes from the
     * dismiss listener, so it also arrives when the dialog is cancelled another way, for example
     * with the back key, because the builder never makes it non-cancelable.
     */
    public AlertDialog createCutPriceIknowDialog(Context context, String content, String btnText, DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.cutprice_iknow_layout, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView iknow_desc_tv = layout.findViewById(R.id.iknow_desc_tv);
        TextView iknow_btn_tv = layout.findViewById(R.id.iknow_btn_tv);

        iknow_btn_tv.setText(btnText);
        iknow_desc_tv.setText(content);

        // Registering on the dialog rather than the button gives exactly one result per dismissal,
        // whatever closed it.
        aDialog.setOnDismissListener(dialog -> {
            if (h != null) {
                h.onResult(1);
            }
        });

        // The button only dismisses, and the dismiss listener above delivers the result.
        iknow_btn_tv.setOnClickListener(v -> {
            aDialog.dismiss();
        });


        return aDialog;
    }

    /**
     * Asks the user to switch to modeName. userName is used only for the server request. The left
     * button confirms the switch, and the right button closes with no callback.
     */
    public AlertDialog createModelChangeDialog(Context context, String desc, String userName, String modeName, DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.model_change_dialog, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();


        TextView desc_tv = layout.findViewById(R.id.desc_tv);
        TextView left_btn_tv = layout.findViewById(R.id.left_btn_tv);
        TextView right_btn_tv = layout.findViewById(R.id.right_btn_tv);

        // An empty or null desc keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(desc))
            desc_tv.setText(desc);


        left_btn_tv.setOnClickListener(v -> {
            // The request runs asynchronously, so the activity restart below does not wait for the
            // server to answer.
            loadUserClass(userName, modeName);
            // Persisting under "user_model" keeps the choice across app restarts. The static
            // fields below update the running process immediately.
            SettingsStore.saveString(v.getContext(), "user_model", modeName);
            EmptyStrings.emptyLabel = modeName;
            // The chained assignment runs right to left, so all three fields end up equal to
            // modeName.
            EmptyStrings.classCode = AppConfig.secondaryValue = AppConfig.primaryValue = modeName;
            if (h != null) {
                h.onResult(1);
            }
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task and
            // starts the home tab fresh, so screens are rebuilt under the new mode.
            Intent intent = BallHomeTabActivity.newIntent(v.getContext());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            v.getContext().startActivity(intent);

            aDialog.dismiss();
        });

        right_btn_tv.setOnClickListener(v -> {
            aDialog.dismiss();
        });


        return aDialog;
    }

    // Sends the selected user model to the server; the result is ignored.
    private void loadUserClass(String userName, String userClass) {
        // The request is made on the io scheduler and delivered on the main thread. Both consumers
        // are empty, but supplying an error consumer keeps a network failure from reaching
        // RxJava's default OnErrorNotImplemented handling.
        ExpertApiClient.getInstance().saveUserClassCodeRel(userName, userClass)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserClassModel>() {
                    @Override
                    public void accept(UserClassModel userClassModel) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Shows two messages and one action button. The button reports 1, and the close icon dismisses
     * silently.
     */
    public AlertDialog createRedPacketItemDialog(Context context, String isRank, String msg1_str,
                                                 String msg2_str, String btn_txt, DialogCallback h) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.redpacket_item_dialog_layout, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView msg1_tv = layout.findViewById(R.id.msg_1_tv);
        TextView msg2_tv = layout.findViewById(R.id.msg_2_tv);
        TextView btn_tv = layout.findViewById(R.id.btn_tv);

        // The literal comes first, so a null isRank simply takes the else branch. Rank messages
        // are drawn bold with fake bold on the paint and pushed down one line by a leading
        // newline.
        if ("1".equals(isRank)) {
            msg1_tv.getPaint().setFakeBoldText(true);
            msg1_tv.setText("\n" + msg1_str);
        } else {
            msg1_tv.setText(msg1_str);
        }

        msg2_tv.setText(msg2_str);
        btn_tv.setText(btn_txt);

        btn_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;
    }


    /**
     * Shows four message lines and one action button. The button reports 1 and the close icon
     * reports nothing. Messages are set as given, with no empty check, so an empty string leaves
     * its line blank.
     */
    public AlertDialog createRedPacketKoiDialog(Context context, String msg1_str, String msg2_str,
                                                String msg3_str, String msg4_str, String btn_txt,
                                                DialogCallback h) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.redpacket_koi_dialog_layout, null);
        dlg.setView(layout);
        AlertDialog aDialog = dlg.create();

        TextView msg1_tv = layout.findViewById(R.id.msg_1_tv);
        TextView msg2_tv = layout.findViewById(R.id.msg_2_tv);
        TextView msg3_tv = layout.findViewById(R.id.msg_3_tv);
        TextView msg4_tv = layout.findViewById(R.id.msg_4_tv);
        TextView btn_tv = layout.findViewById(R.id.btn_tv);

        msg1_tv.setText(msg1_str);
        msg2_tv.setText(msg2_str);
        msg3_tv.setText(msg3_str);
        msg4_tv.setText(msg4_str);
        btn_tv.setText(btn_txt);

        btn_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;
    }

    /**
     * Codes are 2 for left, 1 for right and 3 for any dismissal. Because the buttons also dismiss,
     * one tap yields two callbacks. Tapping right delivers 1 and then 3, while the back key
     * delivers only 3.
     */
    public AlertDialog createBuyAskDialog(Context context, boolean isGone, String content,
                                          String leftText, String rightText, DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.buy_ask_dialog_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        TextView content_tv = layout.findViewById(R.id.content_tv);
        TextView left_tv = layout.findViewById(R.id.left_tv);
        TextView right_tv = layout.findViewById(R.id.right_tv);

        // Both branches set visibility explicitly so the result does not depend on the layout's
        // defaults. isGone leaves only the right button.
        if (isGone) {
            left_tv.setVisibility(View.GONE);
            right_tv.setVisibility(View.VISIBLE);
        } else {
            left_tv.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);
        }

        content_tv.setText(content);
        left_tv.setText(leftText);
        right_tv.setText(rightText);

        left_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(2);
            }
            aDialog.dismiss();
        });

        right_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        // Fires after every dismissal, including the ones the button listeners trigger, so callers
        // that act on 3 must allow for a 1 or 2 having just arrived.
        aDialog.setOnDismissListener(dialog -> {
            if (h != null) {
                h.onResult(3);
            }
        });

        return aDialog;
    }


    /**
     * Same codes and double-callback behavior as createBuyAskDialog, plus a title. The close icon
     * here produces only result 3, through the dismiss listener.
     */
    public AlertDialog createVipAboutDialog(Context context, boolean isGone, String title, String content,
                                            String leftText, String rightText, DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.vip_about_dialog_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        TextView title_tv = layout.findViewById(R.id.title_tv);
        TextView content_tv = layout.findViewById(R.id.content_tv);
        TextView left_tv = layout.findViewById(R.id.left_tv);
        TextView right_tv = layout.findViewById(R.id.right_tv);

        if (isGone) {
            left_tv.setVisibility(View.GONE);
            right_tv.setVisibility(View.VISIBLE);
        } else {
            left_tv.setVisibility(View.VISIBLE);
            right_tv.setVisibility(View.VISIBLE);
        }

        title_tv.setText(title);
        content_tv.setText(content);
        left_tv.setText(leftText);
        right_tv.setText(rightText);

        left_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(2);
            }
            aDialog.dismiss();
        });

        right_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        aDialog.setOnDismissListener(dialog -> {
            if (h != null) {
                h.onResult(3);
            }
        });

        return aDialog;
    }

    /**
     * Informational only: both the button and the close icon just dismiss, with no callback
     * parameter.
     */
    public AlertDialog createWithdrawLimitDialog(Context context, String msg) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.withdraw_limit_dialog_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        TextView msg_tv = layout.findViewById(R.id.msg_tv);
        msg_tv.setText(msg);

        layout.findViewById(R.id.btn_tv).setOnClickListener(v -> {
            aDialog.dismiss();
        });
        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });
        return aDialog;

    }

    /**
     * The codes run opposite to createBuyAskDialog: left reports 1 and right reports 2. There is
     * no dismiss listener, so the close icon yields no result.
     */
    public AlertDialog createWithdrawApplyResultDialog(Context context, String content, DialogCallback h) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.withdraw_apply_result_dialog_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        TextView content_tv = layout.findViewById(R.id.content_tv);
        TextView left_tv = layout.findViewById(R.id.left_tv);
        TextView right_tv = layout.findViewById(R.id.right_tv);

        content_tv.setText(content);

        left_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        right_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(2);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;

    }

    /**
     * A single action reports 1 and the close icon dismisses silently. Apart from the layout and
     * the number of message lines, it matches createRedPacketKoiDialog.
     */
    public AlertDialog createRedPacketSuccessDialog(Context context, String msg1_str, String msg2_str, String btn_txt,
                                                    DialogCallback h) {
        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.redpacket_success_dialog_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        TextView msg1_tv = layout.findViewById(R.id.msg_1_tv);
        TextView msg2_tv = layout.findViewById(R.id.msg_2_tv);
        TextView btn_tv = layout.findViewById(R.id.btn_tv);

        msg1_tv.setText(msg1_str);
        msg2_tv.setText(msg2_str);
        btn_tv.setText(btn_txt);

        btn_tv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;

    }

    /**
     * Either one button or a pair is shown, chosen by isNormal. Only the visible buttons get
     * listeners. The close icon dismisses without a result in both modes.
     */
    public AlertDialog createUseSetmealDialog(Context context, boolean isNormal, String fristbtnTxt, String secondbtnTxt,
                                               String descTxt, String title, DialogCallback h) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_use_setmeal_layout, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        ImageView close_iv = layout.findViewById(R.id.close_iv);
        TextView desc_tv = layout.findViewById(R.id.desc_tv);
        TextView one_btn_tv = layout.findViewById(R.id.one_btn_tv);
        LinearLayout two_btn_ll = layout.findViewById(R.id.two_btn_ll);
        TextView left_tv = layout.findViewById(R.id.left_tv);
        TextView right_tv = layout.findViewById(R.id.right_tv);
        TextView dialog_title_tv = layout.findViewById(R.id.dialog_title_tv);

        // A null or empty title falls back to the fixed default literal, so the title view is
        // never left blank.
        String titleTxt = TextUtils.isEmpty(title) ? "提示": title ;
        dialog_title_tv.setText(titleTxt);
        desc_tv.setText(descTxt);

        // In single mode fristbtnTxt labels the one button, which reports 1, and secondbtnTxt is
        // ignored.
        if (isNormal) {
            one_btn_tv.setVisibility(View.VISIBLE);
            two_btn_ll.setVisibility(View.GONE);
            one_btn_tv.setText(fristbtnTxt);
            one_btn_tv.setOnClickListener(v -> {
                if (h != null) {
                    h.onResult(1);
                }
                aDialog.dismiss();
            });
        } else {
            // In pair mode fristbtnTxt goes on the left button, which reports 2, and secondbtnTxt
            // on the right, which reports 1. This matches the left and right convention of
            // createBuyAskDialog.
            one_btn_tv.setVisibility(View.GONE);
            two_btn_ll.setVisibility(View.VISIBLE);
            left_tv.setText(fristbtnTxt);
            right_tv.setText(secondbtnTxt);
            left_tv.setOnClickListener(v -> {
                if (h != null) {
                    h.onResult(2);
                }
                aDialog.dismiss();
            });
            right_tv.setOnClickListener(v -> {
                if (h != null) {
                    h.onResult(1);
                }
                aDialog.dismiss();
            });
        }

        close_iv.setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;


    }


    /**
     * Shows an image fetched from pic_url with one action button. The button reports 1 and the
     * close icon dismisses silently.
     */
    public AlertDialog createCastrateUpgradeDialog(Context context, String pic_url, DialogCallback h) {

        AlertDialog.Builder dlg = new AlertDialog.Builder(context, R.style.NoBgDialog);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_castrate_upgrade, null);
        dlg.setView(layout);

        AlertDialog aDialog = dlg.create();

        ImageView qr_code_iv = layout.findViewById(R.id.qr_code_iv);
        ImageView btn_iv = layout.findViewById(R.id.btn_iv);

        // The same drawable is passed for both drawable arguments, together with an empty
        // transformation array. The image view's own context is used for loading rather than the
        // caller's.
        ImageHelper.loadImageWithTransforms(qr_code_iv.getContext(), pic_url, qr_code_iv, R.drawable.bg_default_worldcup_news,
                R.drawable.bg_default_worldcup_news, new com.bumptech.glide.load.Transformation[0]);

        btn_iv.setOnClickListener(v -> {
            if (h != null) {
                h.onResult(1);
            }
            aDialog.dismiss();
        });

        layout.findViewById(R.id.x_iv).setOnClickListener(v -> {
            aDialog.dismiss();
        });

        return aDialog;
    }
}
