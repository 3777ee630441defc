/*
 * Searches experts by keyword and shows the results in a paged list with pull-to-refresh and
 * load-more. Past keywords are kept in one preference string and shown as tappable tags: tapping
 * one fills the search box, and the search button saves the keyword, hides the history and loads
 * the first page. Both adapters read lists owned by the activity, so each list is changed first
 * and its view is told afterwards. onCreate builds the views before the history is loaded into
 * them.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.customview.TagLayoutFolder.FlowLayout;
import com.valrovo.corelib.customview.TagLayoutFolder.TagAdapter;
import com.valrovo.corelib.customview.TagLayoutFolder.TagFlowLayout;
import com.valrovo.corelib.util.divider.DividerItemDecoration2;
import com.valrovo.expert.R;
import com.valrovo.expert.adapter.ExpertMoreAdapter;
import com.valrovo.expert.api.ErrorToastHandler;
import com.valrovo.expert.data.ExpertListMoreData;
import com.valrovo.expert.util.AppPrefs;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 搜索
 */

public class SearchActivity extends BaseActivity
{

    private ScrollView historyScrollView;
    private EditText searchEdit;
    private TagFlowLayout tagLayout;
    private LayoutInflater inflater;
    private TagAdapter<String> historyAdapter;
    private PtrFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private ExpertMoreAdapter adapter;
    private LoadMoreHelper loadMoreHelper;
    /**
     * Number of the next result page to request; set to 1 by a fresh search and advanced after
     * each successful page.
     */
    private int pageNum;
    /**
     * Shared with the expert adapter, which reads it directly.
     */
    private ArrayList<ExpertListMoreData.ResultBean.DataBean> experts = new ArrayList<>();
    /**
     * Shared with the tag adapter, so the tags show whatever this list holds when the adapter is
     * set.
     */
    private ArrayList<String> historyList = new ArrayList<>();

    /**
     * Term sent to the search API; set by the search button or by tapping a history tag, and
     * reused by load-more and pull-to-refresh.
     */
    private String keyword = "";

    private void loadExperts(final boolean reset)
    {
        // Shown for every page request, including load-more and refresh, and dismissed as soon as
        // a response reaches the consumer.
        showProgress(getString(R.string.str_please_wait));

        if (reset)
        {
            pageNum = 1;
        }

        // Asks for page pageNum of the current keyword, with 20 results per page.
        apiService.searchExpertsList(keyword, pageNum, 20, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ExpertListMoreData>()
                {
                    @Override
                    public void accept(ExpertListMoreData data)
                    {
                        dismissProgress();
                        refreshLayout.refreshComplete();
                        if (data != null && "0000".equals(data.getResultCode()))
                        {
                            if (reset)
                            {
                                experts.clear();
                                // Only a fresh search with no results shows the no-expert toast;
                                // an empty load-more page does not.
                                if (data.getResult().getData().size() == 0)
                                {
                                    showToast("没有该专家");
                                }
                            }
                            pageNum++;
                            experts.addAll(data.getResult().getData());
                            adapter.notifyDataSetChanged();

                            // Fewer than 20 results marks the last page and hides the footer.
                            loadMoreHelper.hideFooter(data.getResult().getData().size() < 20);
                        }
                    }
                }, new ErrorToastHandler(this));
    }

    /**
     * Keeps the history as one comma-joined preference string, newest first, capped at 20 entries.
     * A blank value, or one found among the entries it checks, is not saved again.
     */
    private void saveSearchHistory(String value)
    {
        if (!TextUtils.isEmpty(value))
        {
            String history = AppPrefs.loadString(this, "search_history", "");
            if (!TextUtils.isEmpty(history))
            {
                String[] oldHistory = history.split(",");
                // Below 20 entries the value is checked against all of them and then prepended, so
                // saving x onto a,b gives x,a,b.
                if (oldHistory.length < 20)
                {
                    for (int i = 0; i < oldHistory.length; i++)
                    {
                        if (value.equals(oldHistory[i]))//查找原有历史是否已经存在相同
                        {
                            return;
                        }
                    }
                    AppPrefs.saveString(this, "search_history", value + "," + history);//不存在则添加到开头存储
                } else
                {
                    // At 20 or more entries, the new value is followed by every old entry but the
                    // last, so the oldest drops off: x onto a,...,t (20 items) gives x,a,...,s.
                    StringBuilder sb = new StringBuilder();
                    sb.append(value);
                    for (int i = 0; i < oldHistory.length - 1; i++)//到历史第倒数第一个
                    {
                        if (value.equals(oldHistory[i]))//查找原有历史是否已经存在相同
                        {
                            return;
                        }

                        if (i == oldHistory.length - 1)
                        {
                            sb.append(oldHistory[i]);
                        } else
                        {
                            sb.append("," + oldHistory[i]);
                        }
                    }
                    AppPrefs.saveString(this, "search_history", sb.toString());//不存在则添加到开头存储
                }
            } else
            {
                // With no stored history, the value becomes the whole string.
                AppPrefs.saveString(this, "search_history", value);
            }
        }
    }

    /**
     * Turns the stored string back into a list in saved order, newest first; a missing or empty
     * value gives an empty list.
     */
    private ArrayList<String> loadSearchHistory()
    {
        ArrayList<String> result = new ArrayList<>();
        String history = AppPrefs.loadString(this, "search_history", "");
        if (!TextUtils.isEmpty(history))
        {
            String[] oldHistory = history.split(",");
            for (String str : oldHistory)
            {
                result.add(str);
            }
        }
        return result;
    }

    protected void initViews()
    {
        historyScrollView = (ScrollView) findViewById(R.id.search_history_scrollView);
        searchEdit = (EditText) findViewById(R.id.search_title_edit);

        tagLayout = (TagFlowLayout) findViewById(R.id.tagflow);
        inflater = LayoutInflater.from(this);

        // Built over historyList itself, so refilling that list and setting the adapter again
        // redraws the tags.
        historyAdapter = new TagAdapter<String>(historyList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String text)
            {
                View view = inflater.inflate(R.layout.activity_search_history_item, tagLayout, false);
                ((TextView) view.findViewById(R.id.search_history_item_tv)).setText(text);
                return view;
            }
        };
        tagLayout.setAdapter(historyAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener()
        {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent)
            {
                // Tapping a tag only fills the keyword and the edit box; the search itself runs
                // when the search button is pressed, which reads the box again.
                keyword = historyList.get(position);
                searchEdit.setText(keyword);
                MobclickAgent.onEvent(SearchActivity.this, "event_expertmore_history");
                return true;
            }
        });

        //专家列表
        adapter = new ExpertMoreAdapter(experts, "from_search");
        refreshLayout = (PtrFrameLayout) findViewById(R.id.search_ptrFrameLayout);
        recyclerView = (RecyclerView) findViewById(R.id.search_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        DividerItemDecoration2 itemDecoration = new DividerItemDecoration2(this, 0);
        itemDecoration.setDividerColor(R.color.color_f1f1f1);
        recyclerView.addItemDecoration(itemDecoration);
        // Load-more requests the next page for the same keyword.
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                loadExperts(false);
            }

            @Override
            public void onRetry()
            {

            }
        }, recyclerView, adapter);

        initPtrFrameLayout(refreshLayout);
        refreshLayout.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler()
        {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame)
            {
                // Pull-to-refresh restarts at page 1 for the current keyword.
                loadExperts(true);
            }
        });
    }

    /**
     * Appends the stored history to the list and sets the adapter again so the tags appear. It
     * depends on initViews having created the tag layout and adapter, and it is called from
     * onCreate after initViews. It appends rather than replaces.
     */
    protected void refreshHistoryView()
    {
        historyList.addAll(loadSearchHistory());
        tagLayout.setAdapter(historyAdapter);
    }

    /**
     * Handles the back, search and clear-history buttons by comparing the view id.
     */
    public void onClick(View v)
    {
        final int id = v.getId();
        if (id == R.id.search_title_return)
        {
            finish();
        } else if (id == R.id.search_title_action)
        {
            MobclickAgent.onEvent(v.getContext(), "Zj_quanbu_20161014_sousuo");
            // The keyword is trimmed, so text made only of spaces counts as empty and shows the
            // warning toast.
            keyword = searchEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword))
            {
                saveSearchHistory(keyword);
                // The history panel is hidden once a search starts, and the keyboard is closed
                // when the input service is available.
                historyScrollView.setVisibility(View.GONE);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null)
                {
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                }

                loadExperts(true);
            } else
            {
                showToast(getString(R.string.str_search_content_not_null));
            }
        } else if (id == R.id.search_history_clear)
        {
            // Clearing writes null to the preference, empties the shown list and sets the adapter
            // again so the tags disappear.
            AppPrefs.saveString(this, "search_history", null);
            historyList.clear();
            tagLayout.setAdapter(historyAdapter);
            MobclickAgent.onEvent(SearchActivity.this, "event_expertmore_clear_history");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shendan_activity_search);
        // Views have to be found and the adapters built before the history is loaded into them.
        initViews();
        refreshHistoryView();
    }
}
