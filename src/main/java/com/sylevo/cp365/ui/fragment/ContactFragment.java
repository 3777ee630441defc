/*
 * Shows the phone's contacts in a sticky-header list with a letter side bar and a search box, and
 * sends the share text by SMS to a chosen number. onViewCreated reads the arguments and wires the
 * views, then onActivityCreated either loads contacts or first asks for READ_CONTACTS. The load
 * reads and sorts contacts off the main thread and hands them to showContacts, which fills the
 * shared contacts list and the letterPositions index that the side bar uses. A row's invite button
 * calls onInput, and each SmsSentEvent received between onStart and onStop adds a phone to
 * invitedPhones so that rows change their label.
 */
package com.sylevo.cp365.ui.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.fk.permission.PermissionCallback;
import com.fk.permission.PermissionItem;
import com.fk.permission.PermissionManager;
import com.jakewharton.rxbinding2.view.RxView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentContactsBinding;
import com.sylevo.caibo.databinding.ItemContactBinding;
import com.sylevo.caibo.databinding.ContactHeaderBinding;
import com.sylevo.caibo.activity.SettingsPrefs;
import com.sylevo.cp365.callback.StringListener;
import com.sylevo.cp365.helper.Contact;
import com.sylevo.cp365.helper.ContactLoader;
import com.sylevo.cp365.helper.ListDividerDecoration;
import com.sylevo.cp365.event.SmsSentEvent;
import com.windo.common.util.CommonUtil;
import com.valrovo.corelib.util.ScreenUtil;
import com.valrovo.expert.binding.BindingViewHolder;
import com.valrovo.expert.binding.SingleLayoutAdapter;
import com.valrovo.expert.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists phone contacts with an alphabet side bar and a search box, and sends the share text by SMS
 * to a chosen number. It is also the StringListener that receives the tapped phone from its
 * adapter.
 */
public class ContactFragment extends Fragment implements OnQuickSideBarTouchListener, StringListener {
  /**
   * Set in onCreateView; every view method below dereferences it, so none of them may run before
   * the view exists.
   */
  private FragmentContactsBinding binding;

  /**
   * Built in setupViews over the contacts list; the search box switches its item list between
   * contacts and filteredContacts.
   */
  private ContactAdapter adapter;

  /**
   * Full sorted list. The adapter holds this same instance, so showContacts refills it with clear
   * and addAll instead of assigning a new list.
   */
  private List<Contact> contacts = new ArrayList<>();
  /**
   * Search results. While a query is active the adapter holds this instance, so it too is refilled
   * in place.
   */
  private List<Contact> filteredContacts = new ArrayList<>();
  /**
   * Maps each sortKey to the index of the first contact that has it, e.g. sorted keys A, A, B give
   * A→0 and B→2; onLetterChanged scrolls to that index.
   */
  private HashMap<String, Integer> letterPositions = new HashMap<>();

  /**
   * Invite type from the key_type argument. bindItem only sets labels for 0 and 1, and onInput
   * sends the value in the result broadcast.
   */
  public int keyType;
  /**
   * Comma-joined phones already invited, read from prefs and extended by SmsSentEvent. Rows whose
   * phone appears in it get the re-invite label.
   */
  private String invitedPhones;
  /**
   * SMS body from key_share_text; onInput sends nothing while it is null or empty.
   */
  private String shareText;
  /**
   * Subscription of the running contact load. onPause disposes it while it is unfinished and sets
   * loadPending so that onResume starts the load again.
   */
  private Disposable disposable;
  /**
   * Current search. It is disposed before each new query so that a slower, older filter cannot
   * overwrite newer results.
   */
  private Disposable searchDisposable;
  private boolean loadPending;

  public ContactFragment() {
  }

  /**
   * Collects matches into a new list; afterTextChanged copies it into filteredContacts on the main
   * thread. Matching is a case-sensitive substring test on name or phone, and runs on an io thread.
   */
  private List<Contact> filterContacts(String part) {
    List<Contact> result = new ArrayList<>();
    for (Contact contact : contacts) {
      // A match in either field is enough, so a contact with an empty name can still be found by
      // its phone.
      if ((!TextUtils.isEmpty(contact.name) && contact.name.contains(part))
          || (!TextUtils.isEmpty(contact.phone) && contact.phone.contains(part))) {
        result.add(contact);
      }
    }
    return result;
  }

  /**
   * The navigation icon finishes the whole host activity, not just this fragment.
   */
  private void initToolbar() {
    binding.toolbar.treasuretitle.setText("\u77ed\u4fe1\u9080\u8bf7");
    binding.toolbar.toolbar.setNavigationIcon(R.drawable.icon_title_return);
    binding.toolbar.toolbar.setNavigationOnClickListener(view -> getActivity().finish());
  }

  /**
   * A non-empty list enables search, builds the side bar letters in first-seen order and shows the
   * list; an empty list disables search and shows the empty view.
   */
  private void showContacts(List<Contact> contacts) {
    if (contacts.size() > 0) {
      binding.etSearch.setEnabled(true);
      List<String> keys = new ArrayList<>();
      for (int i = 0; i < contacts.size(); i++) {
        String key = contacts.get(i).sortKey;
        // Only the first index for each key is kept; because the list is already sorted, that
        // index is where the letter's section starts.
        if (!letterPositions.containsKey(key)) {
          letterPositions.put(key, i);
          keys.add(key);
        }
      }
      binding.quickSideBarView.setLetters(keys);
      this.contacts.clear();
      this.contacts.addAll(contacts);
      adapter.notifyDataSetChanged();
      showContent();
    } else {
      binding.etSearch.setEnabled(false);
      showEmpty();
    }
  }

  /**
   * Sorts the given list in place by Contact's natural order and returns that same list, so it can
   * serve as a map step; it runs on the io thread together with the load.
   */
  private List<Contact> sortContacts(List<Contact> contacts) {
    // Sort the list
    Collections.sort(contacts);
    return contacts;
  }

  /**
   * key_type is required. When it is absent (-1) only an error toast is shown, keyType keeps its
   * default 0, and shareText stays null, so onInput reports no content.
   */
  private void readArguments() {
    Bundle bundle = getArguments();
    // getInt with the default -1 also works as the check for a missing key.
    if (bundle == null || bundle.getInt("key_type", -1) == -1) {
      ToastUtils.showToast(getContext(), getString(R.string.unkownerror));
    } else {

      keyType = bundle.getInt("key_type", -1);
      // Invited phones are kept in prefs under key_red_packet_invited; the empty default means
      // that no row starts as invited.
      invitedPhones = SettingsPrefs.getStringOrDefault(getContext(), "key_red_packet_invited", "");
      shareText = bundle.getString("key_share_text");
    }
  }

  /**
   * Creates the adapter that showContacts and the search box use, so it must run before any load
   * finishes; onViewCreated calls it before onActivityCreated starts the load.
   */
  @SuppressLint("CheckResult") private void setupViews() {
    // throttleFirst keeps only the first tap in each 1000 ms window, so a double tap does not
    // start two permission requests.
    RxView.clicks(binding.btnApply)
        .throttleFirst(1000, TimeUnit.MILLISECONDS)
        .subscribe(o -> {
          requestContactsPermission();
        });
    adapter = new ContactAdapter(contacts, this);
    binding.rv.setAdapter(adapter);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    binding.rv.setLayoutManager(layoutManager);
    final StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
    binding.rv.addItemDecoration(decoration);
    // Divider with 15 dp and 20 dp insets, converted to pixels by ScreenUtil.
    binding.rv.addItemDecoration(new ListDividerDecoration(getContext(), layoutManager.getOrientation(),
        R.drawable.contact_divider, ScreenUtil.dp2px(15), 0, ScreenUtil.dp2px(20), 0));
    // The sticky-header decoration caches header views, so each full data change has to invalidate
    // them, or the old letters stay drawn.
    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onChanged() {
        decoration.invalidateHeaders();
      }
    });

    binding.quickSideBarView.setOnQuickSideBarTouchListener(this);

    binding.etSearch.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override public void afterTextChanged(Editable s) {
        String part = s.toString();
        // letterPositions indexes the full list and not the results, so the side bar and its tip
        // are hidden while a query is shown.
        if (!TextUtils.isEmpty(part)) {
          binding.quickSideBarView.setVisibility(View.GONE);
          binding.tipsView.setVisibility(View.GONE);
          // The adapter is pointed at an emptied result list at once, so old rows disappear until
          // the background filter returns.
          filteredContacts.clear();
          adapter.setItems(filteredContacts);
          adapter.notifyDataSetChanged();
          if (searchDisposable != null) searchDisposable.dispose();
          // Filters on an io thread and copies the matches on the main thread; errors are ignored,
          // which leaves the results empty.
          searchDisposable = Observable.fromCallable((Callable<List<Contact>>) () -> filterContacts(part))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(contacts -> {
                filteredContacts.clear();
                filteredContacts.addAll(contacts);
                adapter.notifyDataSetChanged();
              }, e -> {
              });
        } else {
          // An empty query puts the full list and the side bar back.
          adapter.setItems(contacts);
          adapter.notifyDataSetChanged();
          binding.quickSideBarView.setVisibility(View.VISIBLE);
          binding.tipsView.setVisibility(View.INVISIBLE);
        }
      }
    });
  }

  /**
   * Shows the spinner, then reads and sorts contacts on an io thread and delivers the single list
   * on the main thread. An error shows the empty view with a toast; completion hides the spinner.
   */
  private void loadContacts() {
    showLoading();
    disposable = Observable.fromCallable((Callable<List<Contact>>) () -> ContactLoader.loadAllContacts(getContext()))
        .map(list -> sortContacts(list))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(list -> {
          showContacts((List<Contact>) list);
        }, e -> {
          showLoadError();
        }, () -> binding.pb.setVisibility(View.GONE));
  }

  private void showLoadError() {
    showEmpty();
    binding.etSearch.setEnabled(false);
    ToastUtils.showToast(getContext(), "error reading contacts!");
  }

  /**
   * Each of the four show methods sets all four areas (content, settings panel, spinner, empty
   * text) so that only one of them is visible; any new state must set all four as well.
   */
  private void showLoading() {
    binding.rlContent.setVisibility(View.INVISIBLE);
    binding.llSetting.setVisibility(View.GONE);
    binding.pb.setVisibility(View.VISIBLE);
    binding.tvEmpty.setVisibility(View.GONE);
  }

  private void showContent() {
    binding.rlContent.setVisibility(View.VISIBLE);
    binding.llSetting.setVisibility(View.GONE);
    binding.pb.setVisibility(View.GONE);
    binding.tvEmpty.setVisibility(View.GONE);
  }

  private void showPermissionDenied() {
    binding.rlContent.setVisibility(View.GONE);
    binding.llSetting.setVisibility(View.VISIBLE);
    binding.pb.setVisibility(View.GONE);
    binding.tvEmpty.setVisibility(View.GONE);
  }

  private void showEmpty() {
    binding.rlContent.setVisibility(View.GONE);
    binding.llSetting.setVisibility(View.GONE);
    binding.pb.setVisibility(View.GONE);
    binding.tvEmpty.setVisibility(View.VISIBLE);
  }

  /**
   * Asks for READ_CONTACTS through PermissionManager. onFinish starts the load, while closing or
   * denying shows the settings panel; btnApply calls this method again.
   */
  private void requestContactsPermission() {
    final List<PermissionItem> items = new ArrayList<>();
    items.add(new PermissionItem(Manifest.permission.READ_CONTACTS));
    PermissionManager permissionManager = PermissionManager.create(getContext());
    permissionManager.permissions(items).request(new PermissionCallback() {
      @Override public void onClose() {
        showPermissionDenied();
      }

      @Override public void onFinish() {
        loadContacts();
      }

      @Override public void onDeny(String permission, int position) {
        showPermissionDenied();
      }

      @Override public void onGuarantee(String permission, int position) {

      }
    });
  }

  /**
   * Asks for SEND_SMS. A grant only shows a toast and sends nothing, so the user taps invite
   * again; closing and denying show the same toast.
   */
  private void requestSmsPermission() {
    final List<PermissionItem> items = new ArrayList<>();
    items.add(new PermissionItem(android.Manifest.permission.SEND_SMS));
    PermissionManager permissionManager = PermissionManager.create(getContext());
    permissionManager.permissions(items).request(new PermissionCallback() {
      @Override public void onClose() {
        ToastUtils.showToast(getContext(), "\u9700\u8981\u6388\u4e88\u77ed\u4fe1\u6743\u9650\u540e\u624d\u80fd\u77ed\u4fe1\u9080\u8bf7\u597d\u53cb");
      }

      @Override public void onFinish() {
      }

      @Override public void onDeny(String permission, int position) {
        ToastUtils.showToast(getContext(), "\u9700\u8981\u6388\u4e88\u77ed\u4fe1\u6743\u9650\u540e\u624d\u80fd\u77ed\u4fe1\u9080\u8bf7\u597d\u53cb");
      }

      @Override public void onGuarantee(String permission, int position) {
        ToastUtils.showToast(getContext(), "\u73b0\u5728\u53ef\u4ee5\u9080\u8bf7\u597d\u53cb\u4e86");
      }
    });
  }

  /**
   * Called from a row's invite button. It checks the phone format, then a non-empty shareText,
   * then SEND_SMS; any failed check shows a toast or requests the permission and returns without
   * sending.
   */
  @SuppressLint({ "MissingPermission", "NewApi" }) @Override public void onInput(final String phone) {
    if (CommonUtil.isMobileNumber(phone)) {
      if (!TextUtils.isEmpty(shareText)) {
        if (!PermissionManager.checkPermission(getContext(), android.Manifest.permission.SEND_SMS)) {
          requestSmsPermission();
          return;
        }
        ToastUtils.showToast(getContext(), "\u6b63\u5728\u53d1\u9001\u4e2d...");
        final String ACTION_RESULT = getString(R.string.action_send_sms);
        SmsManager smsManager = SmsManager.getDefault();
        // divideMessage splits text that is longer than one SMS into parts, and
        // sendMultipartTextMessage sends those parts as one message.
        ArrayList<String> messageList = smsManager.divideMessage(shareText);
        // The broadcast carries the phone and invite type back to the result receiver
        Intent intent = new Intent(ACTION_RESULT);
        intent.putExtra("phone", phone);
        intent.putExtra("type", keyType);
        // Using the current time as the request code gives each send its own PendingIntent, so one
        // with other extras is not reused; FLAG_ONE_SHOT lets it fire only once.
        PendingIntent sentIntent =
            PendingIntent.getBroadcast(getContext(), (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
        ArrayList<PendingIntent> sentIntentList = new ArrayList<>();
        sentIntentList.add(sentIntent);
        smsManager.sendMultipartTextMessage(phone, null, messageList, sentIntentList, null);
      } else {
        ToastUtils.showToast(getContext(), "\u6682\u65e0\u77ed\u4fe1\u5206\u4eab\u5185\u5bb9");
      }
    } else {
      ToastUtils.showToast(getContext(), "\u6b64\u624b\u673a\u53f7\u683c\u5f0f\u4e0d\u6b63\u786e");
    }
  }

  /**
   * Moves the floating tip and jumps the list to the letter's first contact; a letter missing from
   * letterPositions only moves the tip.
   */
  @Override public void onLetterChanged(String letter, int position, float y) {
    binding.tipsView.setText(letter, position, y);
    if (letterPositions.containsKey(letter)) {
      binding.rv.scrollToPosition(letterPositions.get(letter));
    }
  }

  /**
   * The tip is shown only while the side bar is being touched.
   */
  @Override public void onLetterTouching(boolean visible) {
    binding.tipsView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /**
   * Runs after onViewCreated, so the adapter exists when the load starts; it skips the prompt when
   * READ_CONTACTS is already granted.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (PermissionManager.checkPermission(getContext(), Manifest.permission.READ_CONTACTS)) {
      loadContacts();
    } else {
      requestContactsPermission();
    }
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contacts, container, false);
    return binding.getRoot();
  }

  /**
   * Delivered on the main thread. It appends "," plus the phone, e.g. "" becomes ",138…", so that
   * the substring check in bindItem relabels that row.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(SmsSentEvent event) {
    invitedPhones = invitedPhones.concat(",").concat(event.phone);
    adapter.notifyDataSetChanged();
  }

  /**
   * Only an unfinished load is cancelled and remembered; after a finished load loadPending stays
   * false.
   */
  @Override public void onPause() {
    super.onPause();
    if (disposable != null && !disposable.isDisposed()) {
      disposable.dispose();
      loadPending = true;
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (loadPending) {
      loadPending = false;
      loadContacts();
    }
  }

  @Override public void onStart() {
    super.onStart();
    // The isRegistered check avoids the exception EventBus throws when a subscriber registers
    // twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * Arguments are read before setupViews, so keyType and invitedPhones are set before any row
   * binds.
   */
  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initToolbar();
    readArguments();
    setupViews();
  }

  /**
   * Binds contacts to item_contact rows and supplies one sticky letter header per group. It reads
   * keyType and invitedPhones from the fragment at bind time and holds its listener through a weak
   * reference, so the adapter does not keep the listener alive.
   */
  class ContactAdapter extends SingleLayoutAdapter<ItemContactBinding> implements StickyRecyclerHeadersAdapter {

    private List<Contact> items;
    private WeakReference<StringListener> listener;

    public ContactAdapter(List<Contact> items, StringListener listener) {
      super(R.layout.item_contact);
      this.items = items;
      this.listener = new WeakReference<>(listener);
    }

    /**
     * Rows whose sortKey has the same first character share a header, e.g. two keys "A" both give
     * the id 65; sortKey must be non-empty.
     */
    @Override public long getHeaderId(int position) {
      return items.get(position).sortKey.charAt(0);
    }

    @Override public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
      return createHeaderViewHolder(parent);
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
      bindHeaderViewHolder((BindingViewHolder<ContactHeaderBinding>) holder, position);
    }

    /**
     * A row counts as invited when its phone occurs as a substring of the comma-joined
     * invitedPhones. keyType chooses between two pairs of labels, and any other value leaves the
     * recycled row's label as it was.
     */
    @SuppressLint("CheckResult")
    @Override protected void bindItem(BindingViewHolder<ItemContactBinding> holder, int position) {
      final Contact item = items.get(position);
      holder.binding.tvName.setText(item.name);
      holder.binding.tvPhone.setText(item.phone);
      if (item.phone != null && invitedPhones.contains(item.phone)) {
        if (keyType == 0) {
          holder.binding.btnInvite.setText("\u91cd\u65b0\u9080\u8bf7");
        } else if (keyType == 1) {
          holder.binding.btnInvite.setText("\u91cd\u65b0\u5524\u9192");
        }
      } else {
        if (keyType == 0) {
          holder.binding.btnInvite.setText("\u9080\u8bf7");
        } else if (keyType == 1) {
          holder.binding.btnInvite.setText("\u5524\u9192");
        }
      }
      // Clicks are throttled to one per 800 ms; the call is skipped when the weak listener has
      // been cleared.
      RxView.clicks(holder.binding.btnInvite)
          .throttleFirst(800, TimeUnit.MILLISECONDS)
          .subscribe(o -> {
            if (listener != null && listener.get() != null) {
              listener.get().onInput(item.phone);
            }
          });
    }

    /**
     * Swaps only the reference; the caller must call notifyDataSetChanged afterwards.
     */
    public void setItems(List<Contact> items) {
      this.items = items;
    }

    public BindingViewHolder<ContactHeaderBinding> createHeaderViewHolder(ViewGroup parent) {
      return BindingViewHolder.createHolder(parent, R.layout.item_contact_header);
    }

    /**
     * The header shows the full sortKey of the row at that position.
     */
    public void bindHeaderViewHolder(BindingViewHolder<ContactHeaderBinding> holder, int position) {
      final Contact item = items.get(position);
      holder.binding.tvHead.setText(item.sortKey);
    }

    @Override public int getItemCount() {
      return items.size();
    }
  }
}
