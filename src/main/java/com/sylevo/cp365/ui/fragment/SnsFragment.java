/*
 * Runs the group chat for one match inside a fragment, taking playId and state from its arguments.
 * Unless state is "0", it logs into the IM SDK through LiveLoginHelper, then quits a ChatRoom
 * group it is already in, fetches this match's group id from the backend and applies to join it.
 * Once the join succeeds, setupChatView wires the ListView, the input panel and a ChatPresenter,
 * whose ChatMessageListener callbacks fill the messages list that the adapter shares. A SnsEvent
 * opens a dialog where the user can report or shield another user; the report reasons come from
 * the server.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.caibo.databinding.LiveReportItemBinding;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.caibodata.LiveReportList;
import com.sylevo.cp365.event.SnsEvent;
import com.sylevo.cp365.helper.ImageHelper;
import com.sylevo.cp365.helper.LoginNavigator;
import com.sylevo.cp365.net.ToastErrorConsumer;
import com.sylevo.cp365.suixinbo.adapters.MessageListAdapter;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;
import com.sylevo.cp365.suixinbo.b.ChatMessageFactory;
import com.sylevo.cp365.suixinbo.b.MessageItem;
import com.sylevo.cp365.suixinbo.b.TextChatMessage;
import com.sylevo.cp365.suixinbo.helpers.ChatPresenter;
import com.sylevo.cp365.suixinbo.helpers.LiveLoginHelper;
import com.sylevo.cp365.suixinbo.helpers.listeners.ChatMessageListener;
import com.sylevo.cp365.suixinbo.helpers.listeners.LoginListener;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.api.ExpertApiClient;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.data.MineVipInfo;
import com.valrovo.expert.data.Snsbean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SnsFragment extends BaseFragment implements ChatMessageListener {

    @BindView(R.id.group_listView)
    ListView groupListView;
    @BindView(R.id.group_input_panel)
    SnsChatInput groupInputPanel;
    private ChatPresenter chatPresenter;
    private MessageListAdapter messageAdapter;

    /**
     * Both dialogs are built lazily. nicknameView and headView belong to reportInfoDialog's layout
     * and are assigned only when that dialog is first built.
     */
    private AlertDialog reportInfoDialog;
    private AlertDialog reportListDialog;
    private TextView nicknameView;
    private ImageView headView;

    /**
     * A value of "0" keeps the chat locked and skips IM login. Any other value, including the
     * default empty string, starts login in onActivityCreated.
     */
    private String state = "";

    /**
     * Binds each report reason's content into the row's root text view. It holds the fragment's
     * own reports list, so the fragment's clear/addAll followed by notifyDataSetChanged refreshes
     * it.
     */
    static class ReportAdapter extends SingleLayoutAdapter<LiveReportItemBinding> {

        private ArrayList<LiveReportList.DataBean> reports;
        private ReportSelectListener listener;

        public ReportAdapter(ArrayList<LiveReportList.DataBean> reports, ReportSelectListener listener) {
            super(R.layout.live_report_item);
            this.reports = reports;
            this.listener = listener;
        }

        @Override
        protected void bindItem(BindingViewHolder<LiveReportItemBinding> holder, int position) {
            LiveReportList.DataBean reportBean = reports.get(position);
            holder.binding.root.setText(reportBean.getContent());
            // The click passes the position captured at bind time, and the fragment uses it to
            // index into the same reports list.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onReportSelected(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null or empty, so an adapter built before any data
            // arrives shows no rows.
            return reports != null && !reports.isEmpty() ? reports.size() : 0;
        }

        interface ReportSelectListener {
            void onReportSelected(int position);
        }
    }

    private ReportAdapter reportAdapter;

    // 当前选中要举报或屏蔽的用户
    private String selectedUserId = "";

    private String playId = ""; //赛事的id
    /**
     * Empty until fetchGroupAndJoin receives a successful response. leaveChat, refreshMuteState
     * and ChatPresenter all use whatever value is current.
     */
    private String groupId = "";
    /**
     * Oldest message first. onNewMessage appends, onNewMessages prepends history, and onRefresh
     * clears the list; MessageListAdapter renders this same instance.
     */
    private List<MessageItem> messages = new ArrayList<>();

    /**
     * Empty when the user is not a VIP or the response has no result. On a request error it keeps
     * its previous value.
     */
    private String vipGrade = "";

    /**
     * Only ever incremented, so the three-retry budget covers every login this fragment makes,
     * including logins started again by refreshData.
     */
    private int loginRetryCount = 0;

    private ArrayList<LiveReportList.DataBean> reports = new ArrayList<>();

    /**
     * Replaced by a new helper on each loginTim call.
     */
    private LiveLoginHelper loginHelper;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if("0".equals(state)){
            if (groupInputPanel != null) {
                // The input panel is locked with a fixed notice, and neither login nor the group
                // join is attempted.
                groupInputPanel.setForbidText(true, "开赛前1小时开启聊天");
            }
        }else{
            // The rest of the join flow continues from loginCallback once login succeeds.
            loginTim();
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null){
            playId = getArguments().getString("playId");
            state =   getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sns, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quits the group silently and stops the presenter, so no rejoin is triggered while the
        // fragment is going away.
        leaveChat();
    }

    private void leaveChat() {
        // silent=true stops leaveGroup's success callback from calling fetchGroupAndJoin again.
        leaveGroup(groupId, true);
        if (chatPresenter != null) {
            chatPresenter.stop();
        }
    }

    /**
     * Makes sure the user is in no other chat room before joining this match's group. If the group
     * list cannot be read, it goes straight to fetching and joining.
     */
    public void joinChatRoom() {
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onError(int code, String desc) {
                LogUtil.logError("LiveLogin ==== ", "getGroupList error");
                fetchGroupAndJoin();
            }

            @Override
            public void onSuccess(List<TIMGroupBaseInfo> result) {
                if (result.size() > 0) {
                    // 检测开放聊天室群组列表中是否已加入创建的房间
                    for (int i = 0; i < result.size(); i++) {
                        // 清除登录前已链入的房间
                        if ("ChatRoom".equals(result.get(i).getGroupType())) {
                            // Returns after quitting the first ChatRoom found. The join then
                            // continues from leaveGroup's success callback, so any further
                            // ChatRoom groups stay joined, and if the quit fails no join is
                            // attempted.
                            leaveGroup(result.get(i).getGroupId(), false);
                            return;
                        }
                    }

                }

                fetchGroupAndJoin();
            }
        });
    }

    /**
     * Looks up member info for this one user in the current group and locks or unlocks the input
     * panel. If the lookup fails, the panel is left as it is.
     */
    private void refreshMuteState(String userName) {
        List<String> users = new ArrayList<>();
        users.add(userName);
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int code, String desc) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    if (info.getUser().equals(userName)) {
                        // Silence seconds are compared with the current time in whole seconds. For
                        // example, a value of 500 against a current time of 400 locks the input,
                        // and a value of 400 against 500 unlocks it.
                        if (info.getSilenceSeconds() > System.currentTimeMillis() / 1000) {
                            if (groupInputPanel != null) {
                                groupInputPanel.setForbidText(true, "禁言中");
                            }
                        } else {
                            if (groupInputPanel != null) {
                                groupInputPanel.setForbidText(false, "");
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * Does nothing when logged out. Success and error both end in updateSelfSignature, so the
     * signature is refreshed even when the VIP request fails, using the last known grade.
     */
    private void loadVipInfo() {
        if (isLoggedIn()) {
            // bindToLifecycle ties the subscription to the fragment's lifecycle. The result is
            // handled on the main thread.
            ExpertApiClient.getInstance().getMyUserVipGrade(getUserName())
                    .subscribeOn(Schedulers.io()).compose(this.<MineVipInfo>bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<MineVipInfo>() {
                @Override
                public void accept(MineVipInfo mineVipInfo) throws Exception {
                    if (mineVipInfo != null && mineVipInfo.getResult() != null) {
                        if ("1".equals(mineVipInfo.getResult().getUser_vip())) {
                            vipGrade = mineVipInfo.getResult().getGrade();
                        } else {
                            vipGrade = "";
                        }
                    } else {
                        vipGrade = "";
                    }
                    updateSelfSignature();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    updateSelfSignature();
                }
            });
        }
    }

    /**
     * Stores the string form of a Snsbean built from getMidImage() and vipGrade as the IM self
     * signature. The outcome of the SDK call is ignored.
     */
    private void updateSelfSignature() {
        if (isLoggedIn()) {
            final String originalNickname = getMidImage();
            TIMFriendshipManager.getInstance().setSelfSignature(new Snsbean(originalNickname, vipGrade).toString(), new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SnsEvent event) {
        // Delivered on the main thread, so the dialog can be built and shown directly.
        showReportDialog(event.getUserId(), event.getAvatarUrl());
    }

    private void showReportDialog(final String userId, String avatarUrl) {
        // A logged-out user is sent to login instead of seeing the dialog.
        if (!isLoggedIn()) {
            LoginNavigator.openLogin(getActivity());
            return;
        }
        // The tapped id is compared with the user's own nickname, so tapping oneself does nothing.
        if (getNickName().equals(userId)) {
            return;
        }
        selectedUserId = userId;
        // Built only on first use. Later calls just update the nickname, the avatar and show the
        // same dialog.
        if (reportInfoDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_info, null);
            nicknameView = view.findViewById(R.id.select_nickname_tv);
            headView = view.findViewById(R.id.select_head_iv);
            builder.setView(view);
            reportInfoDialog = builder.create();
            view.findViewById(R.id.report_tv).setOnClickListener(v -> {
                reportInfoDialog.dismiss();
                showReportList(selectedUserId);
            });

            view.findViewById(R.id.shield_tv).setOnClickListener(v -> {
                reportInfoDialog.dismiss();
                String chartShield = SettingsPrefs.getStringOrDefault(getActivity(), "key_sns_shield", "");
                // Shielded ids are appended as "#"+id to one stored string: empty, then "#a", then
                // "#a#b". The same id tapped twice is appended twice.
                SettingsPrefs.putString(getActivity(), "key_sns_shield", chartShield + "#" + selectedUserId);
                showToast("已屏蔽");
            });

        }
        nicknameView.setText(userId);
        ImageHelper.loadImage(getActivity(), avatarUrl, headView, R.drawable.user_img_bg, R.drawable.user_img_bg);
        reportInfoDialog.show();
    }

    /**
     * Reuses the dialog only when it exists and reasons have loaded. Otherwise it rebuilds the
     * dialog and adapter and does not show them here; loadReportList shows the dialog after a
     * successful load, so a failed or empty load makes the next call rebuild again.
     */
    private void showReportList(String userId) {
        selectedUserId = userId;
        if (reportListDialog != null && reports.size() != 0) {
            reportListDialog.show();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_layout, null);
            builder.setView(view);
            reportListDialog = builder.create();
            view.findViewById(R.id.report_space).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportListDialog.dismiss();
                }
            });

            view.findViewById(R.id.report_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportListDialog.dismiss();
                }
            });
            reportAdapter = new ReportAdapter(reports, new ReportAdapter.ReportSelectListener() {
                @Override
                public void onReportSelected(int position) {
                    // Reads selectedUserId at click time, which is the user most recently chosen
                    // in showReportDialog.
                    sendReport(selectedUserId, reports.get(position).getContent());
                    reportListDialog.dismiss();
                }
            });

            RecyclerView reportListView = view.findViewById(R.id.report_recyclerView);
            reportListView.setLayoutManager(new LinearLayoutManager(reportListView.getContext()));
            DividerItemDecoration2 decoration = new DividerItemDecoration2(getActivity(), 0);
            decoration.setDividerColor(R.color.color_f1f1f1);
            reportListView.addItemDecoration(decoration);
            reportListView.setAdapter(reportAdapter);

            loadReportList();
        }
    }

    private void applyJoinGroup2() {
        // Applies to join groupId, passing playId as the second argument. Code 10013 is treated
        // like success and sets up the chat; any other error is only logged.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, playId,
                new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        LogUtil.logError("LiveLogin ==== ", "JoinGroup onError");
                        if (code == 10013 && getActivity() != null && !getActivity().isFinishing()) {
                            setupChatView();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.logError("LiveLogin ==== ", "JoinGroup success");
                        // Skips view setup if the activity is gone or finishing, since the
                        // callback can arrive after the user has left.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            setupChatView();
                        }
                    }
                });
    }

    /**
     * Needs groupId to be set already. It runs again on every successful join, each time creating
     * a new presenter and adapter over the same messages list.
     */
    private void setupChatView() {
        // 初始化聊天窗口，显示到UI
        chatPresenter = new ChatPresenter(this, groupId, TIMConversationType.Group);

        groupInputPanel.setChatView(this);


        messageAdapter = new MessageListAdapter(getActivity(), R.layout.sns_item_message, messages);
        groupListView.setAdapter(messageAdapter);
        // In normal transcript mode, the list follows new rows only while the last row is already
        // visible.
        groupListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A touch on the list collapses the input panel. Returning false lets the
                        // list still scroll.
                        groupInputPanel.setInputMode(SnsChatInput.ChatInputMode.NONE);
                        break;
                }
                return false;
            }
        });

        groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated by onScroll, so onScrollStateChanged knows whether the list came to rest at
            // the top.
            private int firstVisible;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // When scrolling stops at the top, older history is requested starting before the
                // first, oldest message. The anchor is null when the list is empty.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && firstVisible == 0) {
                    TIMMessage last = messages.size() > 0 ? messages.get(0).getMessage() : null;
                    chatPresenter.loadHistory(last);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
            }
        });

        // Started only after the adapter exists, because onNewMessage and onNewMessages use
        // messageAdapter without a null check.
        chatPresenter.start();

        // The member lookup uses the user's nickname as the member id.
        refreshMuteState(getNickName());
    }

    /**
     * With silent=false, a successful quit goes on to fetch and join the match group. A failed
     * quit is only logged, whatever the flag.
     */
    private void leaveGroup(final String groupId, final boolean silent) {
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int code, String msg) {
                LogUtil.logError("LiveLogin ==== ", "quitGroup error");
            }

            @Override
            public void onSuccess() {
                LogUtil.logError("LiveLogin ==== ", "quitGroup success");
                if (!silent) {
                    fetchGroupAndJoin();
                }
            }
        });
    }

    /**
     * Only a response code of "0000" stores the group id and applies to join. Other codes are
     * ignored without notice, and request errors are shown as toasts by ToastErrorConsumer.
     */
    private void fetchGroupAndJoin() {
        dataManager.getLiveGroupId(playId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<LiveGroupId>bindToLifecycle())
                .subscribe(new Consumer<LiveGroupId>() {
                    @Override
                    public void accept(LiveGroupId liveGroupId) {
                        if (liveGroupId != null && "0000".equals(liveGroupId.getCode())) {
                            groupId = liveGroupId.getData().getGroupID();
                            applyJoinGroup2();
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));

    }

    /**
     * On "0000" it replaces the shared reports in place, refreshes the adapter and shows the
     * dialog built by showReportList. Other codes show the server message and leave the dialog
     * hidden.
     */
    private void loadReportList() {
        dataManager.getLiveReportList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<LiveReportList>bindToLifecycle()).subscribe(new Consumer<LiveReportList>() {
            @Override
            public void accept(LiveReportList liveReportList) {
                if (liveReportList != null) {
                    if ("0000".equals(liveReportList.getCode())) {
                        reports.clear();
                        reports.addAll(liveReportList.getData());
                        reportAdapter.notifyDataSetChanged();
                        reportListDialog.show();
                    } else {
                        showToast(liveReportList.getMessage());
                    }
                }
            }
        }, new ToastErrorConsumer(getActivity()));
    }

    private void sendReport(String userId, String content) {
        // Sends the reporter's user name, the reported id and the chosen reason, then shows the
        // server's reply message.
        dataManager.reportMessage(getUserName(), userId, content).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(this.<BaseStatus>bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null) {
                            showToast(baseStatus.getMessage());
                        }
                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    /**
     * Finds the failed message by unique id across the whole list. For code 80001 it writes a
     * notice into the item's chat id and redraws the list. For 10017 it only shows a toast. Other
     * codes are ignored.
     */
    @Override
    public void onSendFailed(int code, String desc, TIMMessage timMessage) {
        long failMsgId = timMessage.getMsgUniqueId();
        for (MessageItem item : messages) {
            if (item.getMessage().getMsgUniqueId() == failMsgId) {
                switch (code) {
                    case 80001:
                        item.setChatId("内容含有敏感词");
                        messageAdapter.notifyDataSetChanged();
                        showToast("内容含有敏感词");
                        break;
                    case 10017:
                        showToast("您已被禁言");
                        break;
                }
            }
        }
    }

    @Override
    public void onNewMessage(TIMMessage timMessage) {
        // A null message only redraws the list, for example after an existing message has changed.
        if (timMessage == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }
        MessageItem item = ChatMessageFactory.create(timMessage);
        if (item == null) {
            return;
        }

        // The first message gets a null reference for its show-time decision; later ones are
        // compared with the current last message.
        if (messages.size() == 0) {
            item.updateShowTime(null);
        } else {
            item.updateShowTime(messages.get(messages.size() - 1).getMessage());
        }
        messages.add(item);
        messageAdapter.notifyDataSetChanged();
        if (groupListView != null) {
            // Scrolls to the newest row after each append.
            groupListView.setSelection(messageAdapter.getCount() - 1);
        }
    }

    @Override
    public void onDraftChanged(TIMMessageDraft timMessageDraft) {

    }

    /**
     * The parameter hides the field, so the field is reached through this.messages. Items are
     * inserted at index 0 one at a time, so the batch's last element ends up first. Chronological
     * order therefore relies on the batch arriving newest first: a batch of m3, m2, m1 becomes m1,
     * m2, m3 ahead of the older content.
     */
    @Override
    public void onNewMessages(List<TIMMessage> messages) {
        int len = messages.size();
        int aliveMsgCount = 0;
        for (int i = 0; i < len; i++) {
            MessageItem item = ChatMessageFactory.create(messages.get(i));
            if (item == null) {
                continue;
            }

            // Deleted messages, and those the factory cannot convert, are skipped and not counted.
            if (messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }

            aliveMsgCount++;

            if (i != messages.size() - 1) {
                // Each item's show time is judged against the next batch element, which is the
                // older neighbour. The last element has no older neighbour in the batch and gets
                // null.
                item.updateShowTime(messages.get(i + 1));
                this.messages.add(0, item);
            } else {
                item.updateShowTime(null);
                this.messages.add(0, item);
            }
        }

        messageAdapter.notifyDataSetChanged();
        if (groupListView != null) {
            // Selecting the number of inserted items keeps the previously first message at the
            // top, so loading history does not make the view jump.
            groupListView.setSelection(aliveMsgCount);
        }
    }

    /**
     * Acts as the send action: it requires login and non-empty input, sends a TextChatMessage
     * through the presenter, clears the input and then calls markRead. The sent message is not
     * added to the list here.
     */
    @Override
    public void onMessageCleared() {
        if (!isLoggedIn()) {
            LoginNavigator.openLogin(getActivity());
            return;
        }
        if (TextUtils.isEmpty(groupInputPanel.getText())) {
            showToast("请输入内容");
            return;
        }
        MessageItem item = new TextChatMessage(groupInputPanel.getText());
        chatPresenter.sendMessage(item.getMessage());
        groupInputPanel.setText("");
        markRead();
    }

    private void markRead() {
        // The reply is ignored; only request errors are shown as toasts.
        dataManager.markMessagesRead(getUserId(), "3").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<BaseStatus>bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {

                    }
                }, new ToastErrorConsumer(getActivity()));
    }

    @Override
    public void onRefresh() {
        // Empties the shared list without redrawing. The next adapter notification shows the
        // change.
        messages.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The VIP grade and signature are refreshed each time the fragment resumes.
        loadVipInfo();
    }

    private LoginListener loginCallback = new LoginListener() {

        @Override
        public void onLoginSuccess() {
            LogUtil.logError("LiveLogin ==== ", "fragment login tx success");
            // The helper is cleared before joining, and VIP info is loaded again now that the IM
            // session exists.
            loginHelper.clear();
            joinChatRoom();
            loadVipInfo();
        }

        @Override
        public void onLoginFailed(String module, int errCode, String errMsg) {
            LogUtil.logError("LiveLogin ==== ", "fragment login tx failed");
            // Retries at once, up to three times in total. After that it shows a toast and gives
            // up.
            if (loginRetryCount < 3) {
                loginRetryCount++;
                loginHelper.login();
                LogUtil.logError("LiveLogin ==== ", "fragment login tx failed reloginTime = " + loginRetryCount);
            } else {
                showToast("sdk登录失败");
                loginHelper.clear();
            }

        }
    };

    private void loginTim() {
        loginHelper = new LiveLoginHelper(getActivity(), loginCallback);
        loginHelper.login();
    }

    @Override
    protected void refreshData() {
        super.refreshData();
        // Quits the current group silently and stops the presenter, then logs in again, which
        // repeats the whole join flow.
        leaveChat();
        loginTim();
    }
}
