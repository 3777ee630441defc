/*
 * Shows one data page per league in a ViewPager under a tab bar. Once the activity is created,
 * loadLeagues fetches the league channels off the main thread and setupPager builds the pager over
 * the shared leagues list; a failed fetch still builds it from whatever the list holds. A league
 * id from newInstance, or later from LeagueSelectEvent2, selects the matching tab or shows a
 * notice dialog. A LeagueChangeEvent reloads the leagues after a 1300 ms delay.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.LeagueChannelBean;
import com.sylevo.cp365.event.LeagueSelectEvent2;
import com.sylevo.cp365.event.LeagueChangeEvent;
import com.valrovo.corelib.util.ScreenUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DataHomeFragment extends BaseFragment {
  @BindView(R.id.tabLayout) XTabLayout mTabLayout;
  @BindView(R.id.viewpager) ViewPager mViewpager;
  @BindView(R.id.title_view) TextView mTitleView;

  private MyPagerAdapter pagerAdapter;

  /**
   * Shared by reference with MyPagerAdapter and refilled in place on each successful load.
   */
  private List<LeagueChannelBean.DataBean> leagues = new ArrayList<>();
  /**
   * Pending selection from the arguments. setupPager applies it once and then clears it, so later
   * reloads do not select it again.
   */
  private String leagueId;

  public DataHomeFragment() {
    // Required empty public constructor
  }

  public static DataHomeFragment newInstance(String leagueId) {
    DataHomeFragment fragment = new DataHomeFragment();
    Bundle args = new Bundle();
    args.putString("leagueId", leagueId);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * A null response or null data leaves the current pager as it is; an error rebuilds the pager
   * from the current list.
   */
  private void loadLeagues() {
    dataManager.getLeagueChannel()
        .subscribeOn(Schedulers.io())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<LeagueChannelBean>() {
          @Override public void accept(LeagueChannelBean bean) throws Exception {
            if (bean != null && bean.getData() != null) {
              leagues.clear();
              leagues.addAll(bean.getData());
              setupPager();
            }
          }
        }, new Consumer<Throwable>() {
          @Override public void accept(Throwable e) throws Exception {
            setupPager();
          }
        });
  }

  /**
   * Sets a new adapter each time so the tabs are built again from leagues; the pending leagueId is
   * applied only after the pages exist.
   */
  private void setupPager() {
    pagerAdapter = null;
    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), leagues);
    mViewpager.setAdapter(pagerAdapter);
    mTabLayout.setupWithViewPager(mViewpager);

    if (!TextUtils.isEmpty(leagueId)) {
      onEvent(new LeagueSelectEvent2(leagueId));
      leagueId = null;
    }
  }

  private void showNoMatchDialog() {
    new AlertDialog.Builder(getActivity()).setTitle("\u63d0\u793a")
        .setMessage("\n\u6682\u65e0\u8be5\u8d5b\u4e8b\n")
        .setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {

          @Override
          public void onClick(DialogInterface dialog, int whichButton) {
            dialog.dismiss();
          }
        })
        .show();
  }

  @Override protected void refreshData() {
    super.refreshData();
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    loadLeagues();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      leagueId = getArguments().getString("leagueId");
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_data_home, container, false);
  }

  /**
   * Searches leagues for the id in order; the list index is the page index because the adapter
   * reads the same list. For example, ids [a, b, c] and event b select page 1 without animation.
   * When nothing matches, the dialog is shown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LeagueSelectEvent2 event) {
    int i = 0;
    for (LeagueChannelBean.DataBean bean : leagues) {
      if (bean.getLeague_id().equals(event.getLeagueId())) {
        mViewpager.setCurrentItem(i, false);
        return;
      }
      i++;
    }
    showNoMatchDialog();
  }

  /**
   * Waits 1300 ms on a timer, then reloads the leagues on the main thread, which rebuilds the
   * pager.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LeagueChangeEvent event) {
    Observable.timer(1300, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .compose(bindToLifecycle())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<Long>() {
          @Override public void accept(Long aLong) throws Exception {
            loadLeagues();
          }
        });
  }

  /**
   * Adds the status bar height to the title bar and pads its top by the same amount, so the
   * content area below the status bar keeps its original height.
   */
  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    int statusBarHeight = ScreenUtil.getStatusBarHeight();
    mTitleView.getLayoutParams().height += statusBarHeight;
    mTitleView.setPadding(0, statusBarHeight, 0, 0);
  }

  /**
   * Creates one WorldCupRankFragment for each league from its id, tag flag and name, and uses the
   * league names as tab titles; it reads the shared list live.
   */
  static class MyPagerAdapter extends FragmentStatePagerAdapter {

    private List<LeagueChannelBean.DataBean> leagues;

    public MyPagerAdapter(FragmentManager fm, List<LeagueChannelBean.DataBean> leagues) {
      super(fm);
      this.leagues = leagues;
    }

    @Override public int getCount() {
      return leagues.size();
    }

    @Override public Fragment getItem(int position) {
      LeagueChannelBean.DataBean item = leagues.get(position);
      return WorldCupRankFragment.newInstance(item.getLeague_id(), item.getTag_flag(), item.getLeague_name());
    }

    @Override public CharSequence getPageTitle(int position) {
      return leagues.get(position).getLeague_name();
    }
  }
}
