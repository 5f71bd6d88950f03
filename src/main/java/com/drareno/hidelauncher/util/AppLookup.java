/*
 * Finds installed apps that handle common tasks and builds ways to start them. findLaunchEntry and
 * findResolvedApp query PackageManager with a base intent and take the first match. They can swap
 * that match for its package's own launch activity. The find* helpers each feed them one base
 * intent. listLaunchers and getHomeAuthority look at home-screen apps and search them for a
 * provider authority ending in "settings". listPresetApps gathers a starter set from two app
 * categories plus a fixed package list.
 */
package com.drareno.hidelauncher.util;

import android.annotation.SuppressLint;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;

import com.drareno.KUAIYAhider.ResolvedApp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppLookup {

    @SuppressLint("NewApi")
    public static ComponentName getSearchComponent(SearchManager searchManager) {
        return null;
    }

    /**
     * Same as the three-argument form with fixPackage false, so the matched activity itself
     * becomes the launch target.
     */
    public static LaunchInfo findLaunchEntry(Context context, Intent base) {
        return findLaunchEntry(context, base, false);
    }

    /**
     * Returns null when nothing resolves the base intent; only the first entry of
     * queryIntentActivities is used. With fixPackage true, the result holds the package's own
     * launch intent and the activity that intent resolves to. It is null if the package has no
     * launch activity. Otherwise a MAIN/LAUNCHER intent is pointed explicitly at the matched
     * activity.
     */
    public static LaunchInfo findLaunchEntry(Context context, Intent base, boolean fixPackage) {
        PackageManager p = context.getPackageManager();
        List<ResolveInfo> list = p.queryIntentActivities(base, 0);
        if (list.size() == 0) {
            return null;
        }

        ResolveInfo info = list.get(0);

        Intent intent;
        if (fixPackage) {
            intent = p.getLaunchIntentForPackage(info.activityInfo.packageName);
            if (intent == null) {
                return null;
            }

            info = p.resolveActivity(intent, 0);
        } else {

            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(info.activityInfo.packageName,
                    info.activityInfo.name));
        }

        LaunchInfo res = new LaunchInfo();
        res.packageName = info.activityInfo.packageName;
        // title carries the activity class name, not a user-visible label; findCameraApp relies on
        // this to rebuild the component.
        res.title = info.activityInfo.name;
        res.launchIntent = intent;

        return res;
    }

    /**
     * Packages checked in array order by listPresetApps. Each one that has a launch intent is
     * added, and the rest are skipped.
     */
    private static final String[] popularApps = { "com.tencent.mobileqq", "com.tencent.qq",
            "com.tencent.android.pad", "com.tencent.minihd.qq", "com.tencent.mm",
            "com.sina.mfweibo", "com.sina.weibo", "com.UCMobile", "com.qzone", "com.kugou.android",
            "com.youku.phone", "com.baidu.video", "com.baidu.BaiduMap",
            "com.taobao.taobao", "com.tencent.mtt", "com.sds.android.ttpod", "com.storm.smart",
            "com.pplive.androidphone", "tv.pps.mobile", "com.immomo.momo", "com.shuqi.controller",
            "com.tencent.qqmusic", "com.tencent.news", "com.duokan.reader",
            "com.baidu.tieba", "com.moji.mjweather", "com.renren.mobile.android",
            "com.tencent.WBlog", "qsbk.app", "com.mt.mtxx.mtxx",
            "com.wandoujia.phoenix2", "com.netease.newsreader.activity", "com.sohu.newsclient",
            "com.eg.android.AlipayGphone", "com.tencent.qqlive", "com.duowan.mobile", "com.sohu.sohuvideo",
            "com.ss.android.article.news", "com.changba", "cn.etouch.ecalendar",
            "com.tencent.qqpimsecure", "com.letv.android.client", "com.funshion.video.mobile",
            "cn.kuwo.player", "cn.jingling.motu.photowonder", "com.chaozh.iReaderFree",
            "com.wochacha", "com.dragon.android.pandaspace", "com.alibaba.mobileim",
            "com.qq.reader", "cn.wps.moffice", "com.hiapk.marketpho",
            "com.jingdong.app.mall", "com.tencent.token", "com.duomi.android",
            "com.sankuai.meituan", "com.tencent.qqgame", "com.ijinshan.kbatterydoctor",
            "com.meitu.meiyancamera", "com.baidu.baiducamera", "cn.com.fetion7",
            "com.autonavi.minimap", "cn.opda.a.phonoalbumshoushou", "com.youdao.dict",
            "com.kingsoft", "com.nd.android.pandareader", "com.cleanmaster.mguard",
            "com.wuba", "my.beautyCamera", "com.tencent.androidqqmail",
            "com.ifeng.news2", "com.dianping.v1", "vStudio.Android.Camera360",
            "com.tencent.research.drop", "com.baidu.input", "com.lingdong.client.android",
            "com.ting.mp3.android", "com.douban.radio", "com.vancl.activity",
            "com.tencent.qqpinyin", "com.cootek.smartinputv5", "com.letao.activity",
            "com.rili.android.client", "com.xiaomi.topic", "com.google.zxing.client.android"
    };

    /**
     * Scans the package's providers in declaration order and returns the first authority ending in
     * "settings". For example, with authorities "x.files" and "x.settings" it returns
     * "x.settings". If the package declares no providers, the array is null and the loop is
     * skipped. Before returning null, the package name is passed to com.umeng.a.g.a under the key
     * "pkgName". An unknown package prints the stack trace and returns null.
     */
    public static String getProviderAuthority(Context context, String pName) {
        try {
            ProviderInfo[] providers = context.getPackageManager().getPackageInfo(pName, PackageManager.GET_PROVIDERS).providers;
            String authority = null;
            if (providers != null) {
                for (int i = 0; i < providers.length; i++) {
                    authority = providers[i].authority;
                    if (authority.endsWith("settings")) {
                        return authority;
                    }
                    if (i == providers.length) {
                        break;
                    }
                }
            }
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("pkgName", pName);
            com.umeng.a.g.a(context, "No_provider", m);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True when the activity the system resolves for the HOME intent belongs to this app's own
     * package.
     */
    public static boolean isDefaultHome(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        return context.getPackageManager().resolveActivity(intent, 0)
                .activityInfo.packageName.equals(context.getPackageName());
    }

    /**
     * Lists the other home apps: every HOME-category activity except this app's own. Packages for
     * which getProviderAuthority finds no authority are skipped. Each kept entry records the
     * package, activity class, authority, icon and label. A package with several home activities
     * yields several entries.
     */
    public static ArrayList<AppInfo> listLaunchers(Context context) {
        PackageManager p = context.getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);

        List<ResolveInfo> launchers = p.queryIntentActivities(home, 0);
        ArrayList<AppInfo> list = new ArrayList<AppInfo>();

        PackageManager pMgr = context.getPackageManager();
        for (ResolveInfo app : launchers) {
            String pName = app.activityInfo.packageName;
            if (context.getPackageName().equals(pName))
                continue;

            String authority = getProviderAuthority(context, pName);
            if (authority == null) { // 没有settings provider, 这是一个坑爹的Launcher -_-!
                continue;
            } else {
                AppInfo info = new AppInfo();
                info.packageName = pName;
                info.activityName = app.activityInfo.name;
                info.authority = authority;
                info.icon = app.loadIcon(pMgr);
                info.label = app.loadLabel(pMgr).toString();

                list.add(info);
            }
        }
        return list;
    }

    /**
     * Runs the same "settings" authority search as getProviderAuthority on whichever package
     * currently resolves the HOME intent, which can be this app itself.
     */
    public static String getHomeAuthority(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);

        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        String pName = resolveInfo.activityInfo.packageName;

        try {
            ProviderInfo[] providers = context.getPackageManager().getPackageInfo(pName, PackageManager.GET_PROVIDERS).providers;
            String authority = null;
            if (providers != null) {
                for (int i = 0; i < providers.length; i++) {
                    authority = providers[i].authority;
                    if (authority.endsWith("settings")) {
                        return authority;
                    }
                    if (i == providers.length) {
                        break;
                    }
                }
            }
            HashMap<String, String> m = new HashMap<String, String>();
            m.put("pkgName", pName);
            com.umeng.a.g.a(context, "No_provider", m);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static LaunchInfo findDialer(Context context) {
        // The matched ACTION_CALL_BUTTON activity is launched directly, since fixPackage is false.
        Intent intent = new Intent(Intent.ACTION_CALL_BUTTON);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findMapsApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MAPS);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findCalendarApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_CALENDAR);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findAlarmApp(Context context) {
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        // Alarm, browser, SMS and file-manager lookups pass fixPackage true. The intent that finds
        // them is not a launch intent, so the app is opened through its package's launch activity
        // instead.
        return findLaunchEntry(context, intent, true);
    }

    public static LaunchInfo findBrowserApp(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // Any http URL works here: only the handling package matters, and the returned intent is
        // the package's launch intent, not a view of this page.
        intent.setData(Uri.parse("http://www.sample.org/"));
        return findLaunchEntry(context, intent, true);
    }

    public static LaunchInfo findSmsApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"));
        return findLaunchEntry(context, intent, true);
    }

    public static LaunchInfo findCameraApp(Context context) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The image-capture handler is found first. Its launch intent is then rebuilt as
        // MAIN/LAUNCHER on the same component, using the activity class name kept in title.
        LaunchInfo info = findLaunchEntry(context, intent);
        if (info == null) {
            return null;
        }

        intent = new Intent();
        intent.setComponent(new ComponentName(info.packageName, info.title));
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        info.launchIntent = intent;

        return info;
    }

    public static LaunchInfo findGalleryApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findMarketApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MARKET);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findSettingsApp(Context context) {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        return findLaunchEntry(context, intent);
    }

    public static LaunchInfo findFileManagerApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("file/*");
        return findLaunchEntry(context, intent, true);
    }

    /**
     * Result order: the first calculator match, the first music match, then packages from
     * popularApps in array order. Missing apps are skipped, so the list can be empty. Nothing
     * removes duplicates, so a package found both by category and by name appears twice.
     */
    public static ArrayList<ResolvedApp> listPresetApps(Context context) {
        ArrayList<ResolvedApp> apps = new ArrayList<ResolvedApp>();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_CALCULATOR);
        ResolvedApp calculator = findResolvedApp(context, intent, false);
        if (calculator != null) {
            apps.add(calculator);
        }

        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_APP_MUSIC);
        ResolvedApp music = findResolvedApp(context, intent, false);
        if (music != null) {
            apps.add(music);
        }

        for (String pkg : popularApps) {
            intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
            if (intent != null) {
                // Turns the package's launch intent into the ResolveInfo that the ResolvedApp is
                // built from.
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                apps.add(new ResolvedApp(context.getPackageManager(), info, null, null));
            }
        }

        return apps;
    }

    /**
     * Mirrors findLaunchEntry but wraps the ResolveInfo in a ResolvedApp instead of building a
     * launch intent. Returns null when nothing matches or, with fixPackage, when the package has
     * no launch activity.
     */
    public static ResolvedApp findResolvedApp(Context context, Intent base, boolean fixPackage) {
        PackageManager p = context.getPackageManager();
        List<ResolveInfo> list = p.queryIntentActivities(base, 0);

        if (list.size() == 0) {
            return null;
        }
        ResolveInfo info = list.get(0);
        if (fixPackage) {
            Intent intent = p.getLaunchIntentForPackage(info.activityInfo.packageName);
            if (intent == null) {
                return null;
            }

            info = p.resolveActivity(intent, 0);
        }

        return new ResolvedApp(context.getPackageManager(), info, null, null);
    }
    
}
