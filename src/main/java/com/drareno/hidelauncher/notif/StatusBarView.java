/*
 * Builds the custom status bar overlay: a strip of per-app message views inside a sliding panel
 * that expands to show notification entries, the date and time, two switches, and clear-all and
 * settings buttons. The constructor sizes the strip from the saved statusBarLeft and
 * statusBarWidth preferences. It also creates the static handler through which
 * NotificationAccessibilityListener delivers notifications, and starts a ten-second timer that
 * refreshes the clock. Message views are kept by key in iconViews, notification entries live in
 * actionContainer, and orientation changes rescale the strip from the sizes measured at
 * construction.
 */
package com.drareno.hidelauncher.notif;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.drareno.KUAIYAhider.R;
import com.drareno.hidelauncher.util.DeviceUtils;
import com.drareno.hidelauncher.util.DisplayUtil;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 状态栏 View 类
 */
public class StatusBarView extends FrameLayout {

    // 定时任务 Timer 时间更新
    TimerTask refreshTask;
    /**
     * Created and scheduled in the constructor; each StatusBarView starts its own timer.
     */
    Timer refreshTimer;
    int clearAllIndex;
    int currentHeight;
    boolean panelOpen = false;
    // 用于管理状态消息的队列
    HashMap messageViews = new HashMap<>();

    // 按 key 保存添加到状态栏的消息 View
    HashMap iconViews = new HashMap<String, View>();

    boolean clearedViewsPending = false;
    String lastTickerPackage = "";
    String lastTickerText = "";
    boolean clearAllRunning = false;
    /**
     * Each new StatusBarView replaces this static handler, so the accessibility service posts to
     * the most recently built instance.
     */
    public static Handler handler; // 自定义 Handler 类，用以接受通知栏变动的信息并对 Status bar View 进行修改
    private SharedPreferences prefs;
    private int screenWidth;
    /**
     * Screen height minus 25dp, measured once at construction in the orientation current at that
     * time.
     */
    private int panelMaxHeight;
    private Context context;

    // 滑动面板
    SlidingUpPanelLayout slidingPanel;
    // 拖动条 View，用于下拉展开面板
    private View dragHandle;
    // 头部控制区 View
    View headerView;
    // 状态栏内容容器
    LinearLayout statusBarLayout;
    // 底部控制开关 Switch 的容器
    LinearLayout switchContainer;
    // 状态栏主面板
    public LinearLayout contentLayout;
    // 底部控制区 View
    View bottomView;
    // 头部的日期、时间相关 Views
    private TextView ampmView;
    private TextView dayView;
    private TextView weekView;
    // 控制区 View Container
    LinearLayout actionContainer;
    // 消息滚动控制 ScrollView
    private ScrollView msgScroll;
    private Button clearButton; // 清空所有消息 Button
    private Button settingsButton;  // 进入设置界面 Button
    public TelephoneStatusbarView telephoneView;

    // 底部控制开关 Switch
    private StatusBarSwitch firstSwitch;
    private StatusBarSwitch secondSwitch;

    @SuppressLint("NewApi")
    public StatusBarView(Context context) {
        super(context);

        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.statusbar_layout, this);

        // Set statusbar width & margins 用以设置该状态栏的 margin
        Point size = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getSize(size);
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        screenWidth = size.x;
        // Example: with a 1920 px tall screen at density 2, 25dp is 50 px, so the panel may open
        // to 1870 px.
        panelMaxHeight = size.y - DisplayUtil.dpToPx(context, 25);
        currentHeight = panelMaxHeight;

        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int statusBarLeft = prefs.getInt("statusBarLeft", 0);
        // Without a saved width the strip takes 0.6 of the screen width, for example 648 px on a
        // 1080 px screen.
        int statusBarWidth = prefs.getInt("statusBarWidth", (int) (screenWidth * 0.6));
        this.setBackgroundColor(Color.TRANSPARENT);

        // 获取下滑面板
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        dragHandle = findViewById(R.id.statusbar_drag_handle);
        headerView = findViewById(R.id.header);
        switchContainer = (LinearLayout) findViewById(R.id.msg_container);
        msgScroll = (ScrollView) findViewById(R.id.msg_scroll);
        telephoneView = (TelephoneStatusbarView) findViewById(R.id.telephone);
        // 通知栏内容布局 与 主面板布局
        statusBarLayout = (LinearLayout) findViewById(R.id.statusbar_content);
        contentLayout = (LinearLayout) findViewById(R.id.layoutTop);

        // setup background
        Drawable d = StatusBarNotifier.getStatusBarBackground(context);
        if (d != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                statusBarLayout.setBackgroundDrawable(d);
            } else {
                statusBarLayout.setBackground(d);
            }
        }

        // The layouts assume a 25dp bar; only when the measured bar height differs are the strip,
        // the panel's collapsed height and the telephone view resized to match.
        if (StatusBarNotifier.getStatusBarHeight(context) != DisplayUtil.dpToPx(context, 25)) {
            contentLayout.getLayoutParams().height = StatusBarNotifier.getStatusBarHeight(context);
            slidingPanel.setPanelHeight(StatusBarNotifier.getStatusBarHeight(context));
            telephoneView.getLayoutParams().height = StatusBarNotifier.getStatusBarHeight(context);
        }
        
        bottomView = findViewById(R.id.bottom);
        // set layout param
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        // Width and left margin come from the same preferences that StatusBarSettingView edits.
        contentParams.width = statusBarWidth;
        contentParams.setMargins(statusBarLeft, 0, 0, 0);

        // 初始化 Handler
        handler = new NotificationHandler(this, context);
        // Setup touch
        dragHandle.setOnTouchListener(new StatusBarTouchListener(this));

        // Touch handling is split: dragHandle gets StatusBarTouchListener, while slide progress
        // goes to PanelSlideListener.
        slidingPanel.setEnableDragViewTouchEvents(true);
        slidingPanel.setPanelSlideListener(new PanelSlideListener(this,context));
        // 获取日期、时间相关 Views
        ampmView = (TextView) findViewById(R.id.day_ampm);
        dayView = (TextView) findViewById(R.id.day);
        weekView = (TextView) findViewById(R.id.week);
        // 获取控制区相关 Views
        actionContainer = (LinearLayout) findViewById(R.id.action_container);
        clearButton = (Button) findViewById(R.id.clear_button);
        clearButton.setOnClickListener(new ClearAllClickListener(this));
        settingsButton = (Button) findViewById(R.id.statusbar_settings_button);
        settingsButton.setOnClickListener(new SettingsButtonListener(this, context));
        // 找出下面控制的两个 开关 Switches
        firstSwitch = (StatusBarSwitch) findViewById(R.id.first_switch);
        secondSwitch = (StatusBarSwitch) findViewById(R.id.second_switch);
        StatusBarClickListener listener = new StatusBarClickListener(this);
        // Both switches share one StatusBarClickListener, which runs after each switch has changed
        // its Toggle.
        firstSwitch.setOtherLsitener(listener);
        secondSwitch.setOtherLsitener(listener);

        // Filled in once here so the clock is not blank during the 10 s before the timer's first
        // run.
        updateDateTime();
        // 更新时间
        refreshTask = new RefreshTimerTask(this);
        refreshTimer = new Timer();
        // First run after 10000 ms, then every 10000 ms, so the shown minute can lag by up to ten
        // seconds.
        refreshTimer.schedule(refreshTask, 10000, 10000);
    }

    /**
     * The animator is returned unstarted; the caller starts it. It runs from the current height to
     * 0, with HeightAnimatorListener getting each step and RemoveAnimatorListener getting the view
     * for the end.
     */
    Animator createCollapseAnimator(final View view) {
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // getHeight is read at creation, so a view that has not been laid out yet animates from 0.
        int finalHeight = view.getHeight();
        ValueAnimator animator = ValueAnimator.ofInt(finalHeight, 0);

        animator.addListener(new RemoveAnimatorListener(this, view));
        animator.addUpdateListener(new HeightAnimatorListener(this, layoutParams, view));

        return animator;
    }

    /**
     * Removes the view stored under this key from the strip and then drops the key, so the map and
     * the strip stay in step.
     */
    void removeMsgView(String packageName) {
        statusBarLayout.removeView((View) iconViews.get(packageName));
        iconViews.remove(packageName);
    }

    /**
     * The key goes into the map before the view is added, and removeMsgView later looks it up by
     * the same key.
     */
    void addMsgView(String key, View msgView) {
        iconViews.put(key, msgView);
        statusBarLayout.addView(msgView);
    }

    /**
     * Ends a clear-all: drops the entries it swept away; persistent ones stay.
     */
    void removeClearedViews() {
        // Walking from the last child backwards keeps the indices of children not yet visited
        // unchanged as earlier removals happen; every child must be a SwipeView for the cast.
        for (int i = actionContainer.getChildCount() - 1; i >= 0; i--) {
            if (!((NotificationPack.SwipeView) actionContainer.getChildAt(i)).isPersistent()) {
                actionContainer.removeViewAt(i);
            }
        }
    }

    final void updateDateTime() {
        // The pattern gives the am/pm marker, the time as h:mm, then month, day and weekday,
        // separated by spaces so split can pick the pieces.
        SimpleDateFormat sdf = new SimpleDateFormat("a h:mm M 月 d 日E");
        String time = sdf.format(new Date());
        String[] times = time.split(" ");
        // Only the English markers are replaced; a locale that already gives Chinese markers
        // passes through unchanged.
        if ("AM".equals(times[0])) {
            times[0] = "上午";
        } else if ("PM".equals(times[0])) {
            times[0] = "下午";
        }
        ampmView.setText(times[0]);
        dayView.setText(times[1]);
        // With a two-character marker, the first space sits at index 2, so searching from 3 finds
        // the space after the time; the week view gets the month, day and weekday with a leading
        // space.
        weekView.setText(time.substring(time.indexOf(' ', 3)));
    }

    /**
     * Acts only while panelOpen is set and clears it, so repeated calls after the first do
     * nothing.
     */
    public void collapsePanel() {
        if (panelOpen) {
            slidingPanel.d();
            panelOpen = false;
        }
    }

    /**
     * 更新状态栏总体布局，即使用 setMargins(left, 0, 0, 0);
     * @param left 左边距
     * @param width 状态栏总宽度
     */
    public void updateLayout(int left, int width ) {
        // Width and left margin are written together; setLayoutParams makes the strip lay out
        // again at the new place.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBarLayout.getLayoutParams();
        params.width = width;
        params.setMargins(left, 0, 0, 0);
        statusBarLayout.setLayoutParams(params);
        this.postInvalidate();
    }

    @SuppressLint("NewApi")
    public void updateBackground() {
        // Uses the same BBK rule as StatusBarMsgView; elsewhere a null drawable leaves the current
        // background unchanged.
        if(DeviceUtils.isBbk) {
            statusBarLayout.setBackgroundColor(Color.BLACK);
        } else {
            Drawable d = StatusBarNotifier.getStatusBarBackground(context);
            if(d != null) {
                if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                    statusBarLayout.setBackgroundDrawable(d);
                } else {
                    statusBarLayout.setBackground(d);
                }
            }
        }
    }
    
    public void updateHeight() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) msgScroll.getLayoutParams();
        // Example: 3 tracked messages give 300dp; from 6 upward the scroll area fills its parent
        // and scrolls.
        params.height = messageViews.size() * DisplayUtil.dpToPx(context, 100);
        if (messageViews.size() > 5) {
            params.height = LayoutParams.MATCH_PARENT;
        }
        msgScroll.setLayoutParams(params);
    }

    /**
     * 可拖动面板可用
     */
    public void enablePanel() {
        slidingPanel.setEnabled(true);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed on key down even when the panel is closed, so this view never passes
        // Back on.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                collapsePanel();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 可拖动面板不可用
     */
    public void disablePanel() {
        slidingPanel.setEnabled(false);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Example: screenWidth 1080, panelMaxHeight 1870 and saved width 648 give a landscape
        // width of 648 × 1870 / 1080 = 1122 px; the product is taken first, so integer division
        // loses only the final fraction.
        int statusBarLeft = prefs.getInt("statusBarLeft", 0);
        int statusBarWidth = prefs.getInt("statusBarWidth", (int) (screenWidth * 0.6));
        // screenWidth and panelMaxHeight are the values measured in the constructor.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The portrait width becomes the landscape height, so the open panel is limited to it
            // minus 25dp.
            currentHeight = screenWidth - DisplayUtil.dpToPx(context, 25);
            updateLayout( statusBarLeft, statusBarWidth * panelMaxHeight / screenWidth );
        } else {
            currentHeight = panelMaxHeight;
            updateLayout( statusBarLeft, statusBarWidth );
        }
    }
}
