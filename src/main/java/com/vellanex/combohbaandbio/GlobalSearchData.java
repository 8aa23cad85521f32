/*
 * Builds the shared search index Global.GlobalSearchList from the content trees held in Global.
 * Each entry is a SearchBean with a title, an image, an id string and the action name of the
 * screen to open. There are three levels: channels (searchflag 1), the subjects of the current
 * channel (searchflag 2), and modules with their chapters and content items (searchflag 3). Each
 * method sets the flag first and then builds only while the list is empty, so a caller must clear
 * the list before switching levels. When gas.isTablet() is false, every action name takes a
 * "_slab" suffix, and any exception ends a build quietly.
 */
package com.vellanex.combohbaandbio;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.securepreferences.SecurePreferences;

/**
 * Holds the context, the preferences store and the user key that the builders read; all are set
 * once in the constructor.
 */
public class GlobalSearchData {
    Context mContext;
    /**
     * Preferences file named "sharedPreferences_" plus the package name; it is read for "user_key"
     * and for the per-module chapter counts used in getDataForGlobalSearch.
     */
    private SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    /**
     * Read once in the constructor, so a user key stored later is not seen by this instance; it
     * forms part of every "totalsubmodule_" key.
     */
    private String userKey;
    private GlobalApplicationClass gas;

    /**
     * The application context is cast to GlobalApplicationClass, so a context whose application is
     * another class throws ClassCastException here rather than during a build.
     */
    public GlobalSearchData(Context ctx) {
        mContext = ctx;
        gas = (GlobalApplicationClass) mContext.getApplicationContext();
        // The file name must match the one that stores the "totalsubmodule_" counts, or every
        // count lookup falls back to its default.
        sharedPreferences = new SecurePreferences(mContext, "sharedPreferences_" + mContext.getPackageName());
        editor = sharedPreferences.edit();
        userKey = sharedPreferences.getString("user_key", "");
    }

    /**
     * Builds the module-level index in one of two shapes, chosen by how many entries
     * Global.winobj.appobj has. With more than one app object, each is a module holding chapters,
     * and each chapter holds videos, quizzes, tutorials and flashcards. With one or none, the
     * chapters of app object 0 are treated as the modules themselves and there is no chapter
     * level. Entries are appended depth first, so each module is followed by its chapters and each
     * chapter by its content items.
     */
    public void getDataForGlobalSearch() {
        try {
            Log.d("SearchListTotalModule()", "SearchListTotalModule()" + gas.getTotalModule());
            // Set before the emptiness check, so the flag changes even when the list already holds
            // entries from another level and nothing is rebuilt.
            Global.searchflag = 3;
            // Rebuilding happens only on an empty list; calling twice without clearing adds
            // nothing the second time.
            if (Global.GlobalSearchList.size() <= 0) {
                Log.d("inar SearchListTotalModule()", "inar SearchListTotalModule()" + gas.getTotalModule());
                // More than one app object selects the nested module/chapter layout; otherwise
                // control falls through to the flat loop after this block.
                if (Global.winobj.appobj.size() > 1) {
                    // Module numbers run from 1 to gas.getTotalModule() and map to appobj index
                    // id-1. A total larger than appobj's size throws in get, the catch below
                    // swallows it, and the list keeps the modules already added.
                    for (int id = 1; id <= gas.getTotalModule(); id++) {
                        SearchBean sb = new SearchBean();
                        sb.setTitle(Global.winobj.appobj.get(id - 1).getApptitle());
                        sb.setImage(Global.winobj.appobj.get(id - 1).getAppimagename());
                        // A top-level module entry has a bare id, for example "2" for appobj index
                        // 1.
                        sb.setId(String.valueOf(id));
                        if (gas.isTablet()) {
                            sb.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivityfirst");
                        } else {
                            sb.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivityfirst_slab");
                        }
                        Global.GlobalSearchList.add(sb);
                        // Logging only: this key uses Global.appid while the loop bound below uses
                        // gas.getSubjectkey(), so the logged number can differ from the count
                        // actually used.
                        Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));
                        // The chapter count comes from the key "totalsubmodule_" + subject key +
                        // "_" + module number + "_" + userKey + "_", with a default of 1, so a
                        // module with no stored count still tries its first chapter. A stored
                        // count above the chapter list size throws and ends the build.
                        for (int i = 1; i <= sharedPreferences.getInt("totalsubmodule_" + gas.getSubjectkey() + "_" + id + "_" + userKey + "_", 1); i++) {
                            SearchBean sb1 = new SearchBean();
                            sb1.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
                            sb1.setImage(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubimageview());
                            // Chapter entries join the module and chapter numbers, for example
                            // "2&3" for the third chapter of the second module.
                            sb1.setId(id + "&" + i);
                            if (gas.isTablet()) {
                                sb1.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivity");
                            } else {
                                sb1.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivity_slab");
                            }
                            Global.GlobalSearchList.add(sb1);
                            // These are shared by the four content loops below and reassigned for
                            // each entry.
                            int l;
                            int orderno;
                            int taskid;
                            String htmlname;
                            // The four type flags are checked independently, so one chapter can
                            // add videos, quizzes, tutorials and flashcards, always in that order.
                            if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isVideobool()) {
                                int videosiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().size();
                                for (l = 0; l < videosiz; l++) {
                                    orderno = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getOrderno();
                                    taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getTaskid();
                                    // The first of the streaming, HD, SD, mobile and HTTP names
                                    // that contains "hd" becomes htmlname, and the SD name is the
                                    // fallback. For example, streaming "abc.mp4" with HD
                                    // "clip_hd.mp4" gives "clip_hd.mp4"; if none contain "hd", the
                                    // SD name is used even though it failed the check.
                                    if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getStreamingvideo();
                                    } else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHdvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHdvideo();
                                    } else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo();
                                    } else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getMobilevideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getMobilevideo();
                                    } else if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHttpvideo().contains("hd")) {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getHttpvideo();
                                    } else {
                                        htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getVideolist().get(l).getSdvideo();
                                    }
                                    SearchBean sb2 = new SearchBean();
                                    // Content entries reuse the chapter subtitle as their title,
                                    // so they are told apart only by their image tag and id.
                                    sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
                                    // Fixed tag naming the content type; the quiz, tutorial and
                                    // flashcard loops use "quiz", "tutorial" and "flashcard".
                                    sb2.setImage("video");
                                    if (gas.isTablet()) {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.videoViewActivity");
                                    } else {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.videoViewActivity_slab");
                                    }
                                    // Five "&"-separated parts: module, chapter, order number,
                                    // task id and file name. For example, module 2, chapter 3,
                                    // order 1, task 45 and "clip_hd.mp4" give
                                    // "2&3&1&45&clip_hd.mp4". A "&" inside the file name would add
                                    // extra parts.
                                    sb2.setId(id + "&" + i + "&" + orderno + "&" + taskid + "&" + htmlname);
                                    Global.GlobalSearchList.add(sb2);
                                }
                            }
                            if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isQuizbool()) {
                                int quizsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().size();
                                for (l = 0; l < quizsiz; l++) {
                                    orderno = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getOrderno();
                                    taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getTaskid();
                                    // Quizzes take their file name straight from getQuizhtmlview,
                                    // with no fallback chain like the one for videos.
                                    htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getQuizlist().get(l).getQuizhtmlview();
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("quiz");
                                    if (gas.isTablet()) {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.newQuiz");
                                    } else {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.newQuiz_slab");
                                    }
                                    // Same five-part layout as the video ids, so entry types can
                                    // be told apart only by the target action and image tag.
                                    sb2.setId(id + "&" + i + "&" + orderno + "&" + taskid + "&" + htmlname);
                                    Global.GlobalSearchList.add(sb2);
                                }
                            }
                            if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isTutorialbool()) {
                                int tutoralsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().size();
                                for (l = 0; l < tutoralsiz; l++) {
                                    orderno = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getOrderno();
                                    taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getTaskid();
                                    // Tutorial file name comes directly from getTutorialhtmlview.
                                    htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getTutoriallist().get(l).getTutorialhtmlview();
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("tutorial");
                                    if (gas.isTablet()) {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.tutorialActivity");
                                    } else {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.tutorialActivity_slab");
                                    }
                                    sb2.setId(id + "&" + i + "&" + orderno + "&" + taskid + "&" + htmlname);
                                    Global.GlobalSearchList.add(sb2);
                                }
                            }
                            // Flashcards are gated by isCardbool, and their file name comes from
                            // getFlashcardhtmlview.
                            if (Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).isCardbool()) {
                                int flashcardsiz = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().size();
                                for (l = 0; l < flashcardsiz; l++) {
                                    orderno = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getOrderno();
                                    taskid = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getTaskid();
                                    htmlname = Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getFlashcardlist().get(l).getFlashcardhtmlview();
                                    SearchBean sb2 = new SearchBean();
                                    sb2.setTitle(Global.winobj.appobj.get(id - 1).getChepterlist().get(i - 1).getSubtitle());
                                    sb2.setImage("flashcard");
                                    if (gas.isTablet()) {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.flashcard");
                                    } else {
                                        sb2.setTargetIntent("com.vellanex.combohbaandbio.flashcard_slab");
                                    }
                                    sb2.setId(id + "&" + i + "&" + orderno + "&" + taskid + "&" + htmlname);
                                    Global.GlobalSearchList.add(sb2);
                                }
                            }
                        }
                    }
                    // Ends the method so the flat single-app loop below does not run and append a
                    // second set of entries.
                    return;
                }
                // Flat layout: module number id maps to chapter id-1 of app object 0, and there is
                // no per-chapter count from preferences. A gas.getTotalModule() larger than that
                // chapter list throws, which ends the build.
                for (int id = 1; id <= gas.getTotalModule(); id++) {
                    SearchBean sb = new SearchBean();
                    // Title and image come from the chapter fields (subtitle and subimageview),
                    // not the app-level title and image used in the nested branch.
                    sb.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
                    sb.setImage(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubimageview());
                    sb.setId(String.valueOf(id));
                    if (gas.isTablet()) {
                        // These top-level entries open the same screens as the chapter entries of
                        // the nested branch, not the ...first screens used for nested modules.
                        sb.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivity");
                    } else {
                        sb.setTargetIntent("com.vellanex.combohbaandbio.halfCircleOuterActivity_slab");
                    }
                    Global.GlobalSearchList.add(sb);
                    // Logging only; the stored count it prints is not used by this branch.
                    Log.d("submodulelength", "submodulelength" + sharedPreferences.getInt("totalsubmodule_" + Global.appid + "_" + id + "_" + userKey + "_", 0));
                    int l;
                    int orderno;
                    int taskid;
                    String htmlname;
                    if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isVideobool()) {
                        int videosiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().size();
                        for (l = 0; l < videosiz; l++) {
                            orderno = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getOrderno();
                            taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getTaskid();
                            // Same "hd" selection order and SD fallback as in the nested branch.
                            if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getStreamingvideo().contains("hd")) {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getStreamingvideo();
                            } else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHdvideo().contains("hd")) {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHdvideo();
                            } else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo().contains("hd")) {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo();
                            } else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getMobilevideo().contains("hd")) {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getMobilevideo();
                            } else if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHttpvideo().contains("hd")) {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getHttpvideo();
                            } else {
                                htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getVideolist().get(l).getSdvideo();
                            }
                            SearchBean sb2 = new SearchBean();
                            sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
                            sb2.setImage("video");
                            if (gas.isTablet()) {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.videoViewActivity");
                            } else {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.videoViewActivity_slab");
                            }
                            // Only four parts, with no chapter number: for example, module 3,
                            // order 1, task 45 and file "x" give "3&1&45&x". This is one field
                            // fewer than the same entry type gets in the nested branch.
                            sb2.setId(id + "&" + orderno + "&" + taskid + "&" + htmlname);
                            Global.GlobalSearchList.add(sb2);
                        }
                    }
                    if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isQuizbool()) {
                        int quizsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().size();
                        for (l = 0; l < quizsiz; l++) {
                            orderno = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getOrderno();
                            taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getTaskid();
                            htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getQuizlist().get(l).getQuizhtmlview();
                            SearchBean sb2 = new SearchBean();
                            sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
                            sb2.setImage("quiz");
                            if (gas.isTablet()) {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.newQuiz");
                            } else {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.newQuiz_slab");
                            }
                            // Four-part quiz id, matching the flat video layout.
                            sb2.setId(id + "&" + orderno + "&" + taskid + "&" + htmlname);
                            Global.GlobalSearchList.add(sb2);
                        }
                    }
                    if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isTutorialbool()) {
                        int tutorialsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().size();
                        for (l = 0; l < tutorialsiz; l++) {
                            orderno = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getOrderno();
                            taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getTaskid();
                            htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getTutoriallist().get(l).getTutorialhtmlview();
                            SearchBean sb2 = new SearchBean();
                            sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
                            sb2.setImage("tutorial");
                            if (gas.isTablet()) {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.tutorialActivity");
                            } else {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.tutorialActivity_slab");
                            }
                            // Four-part tutorial id, matching the flat video layout.
                            sb2.setId(id + "&" + orderno + "&" + taskid + "&" + htmlname);
                            Global.GlobalSearchList.add(sb2);
                        }
                    }
                    if (Global.winobj.appobj.get(0).getChepterlist().get(id - 1).isCardbool()) {
                        int flashcardsiz = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().size();
                        for (l = 0; l < flashcardsiz; l++) {
                            orderno = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getOrderno();
                            taskid = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getTaskid();
                            htmlname = Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getFlashcardlist().get(l).getFlashcardhtmlview();
                            SearchBean sb2 = new SearchBean();
                            sb2.setTitle(Global.winobj.appobj.get(0).getChepterlist().get(id - 1).getSubtitle());
                            sb2.setImage("flashcard");
                            if (gas.isTablet()) {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.flashcard");
                            } else {
                                sb2.setTargetIntent("com.vellanex.combohbaandbio.flashcard_slab");
                            }
                            // Four-part flashcard id, matching the flat video layout.
                            sb2.setId(id + "&" + orderno + "&" + taskid + "&" + htmlname);
                            Global.GlobalSearchList.add(sb2);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the channel-level index for the root at Global.rootid: one entry per channel, each
     * followed by entries for all of that channel's subjects.
     */
    void getDataForGlobalSearchchannel() {
        try {
            // Set before the emptiness check, as in the other builders, so it changes even when
            // nothing is rebuilt.
            Global.searchflag = 1;
            if (Global.GlobalSearchList.size() <= 0) {
                // An out-of-range Global.rootid throws here, and the catch leaves the list
                // untouched.
                Log.d("channela size", "channelsize" + Global.rootarray.get(Global.rootid).getRootchannelBeans().size());
                for (int i = 0; i < Global.rootarray.get(Global.rootid).getRootchannelBeans().size(); i++) {
                    SearchBean sb = new SearchBean();
                    sb.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelTitle());
                    sb.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getChannelimage());
                    // Channel ids are 0-based list indexes, unlike the 1-based module numbers
                    // above; the first channel is "0".
                    sb.setId(String.valueOf(i));
                    if (gas.isTablet()) {
                        // Channel entries target goSalesTrainActivity, with the "_slab" variant on
                        // non-tablets.
                        sb.setTargetIntent("com.vellanex.combohbaandbio.goSalesTrainActivity");
                    } else {
                        sb.setTargetIntent("com.vellanex.combohbaandbio.goSalesTrainActivity_slab");
                    }
                    Global.GlobalSearchList.add(sb);
                    for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().size(); j++) {
                        SearchBean sb1 = new SearchBean();
                        sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getSubjectname());
                        sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(i).getSubjectlist().get(j).getImagename());
                        // Subject ids under a channel join the two 0-based indexes, for example
                        // "1&0" for the first subject of the second channel.
                        sb1.setId(i + "&" + j);
                        if (gas.isTablet()) {
                            // Subjects here and in getDataForGlobalSearchSubject open the same
                            // module action.
                            sb1.setTargetIntent("com.vellanex.combohbaandbio.module");
                        } else {
                            sb1.setTargetIntent("com.vellanex.combohbaandbio.module_slab");
                        }
                        Global.GlobalSearchList.add(sb1);
                    }
                }
                return;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the subject-level index from the subjects of channel Global.channelid under root
     * Global.rootid. No channel entries are added, and each id is just the subject's index.
     */
    void getDataForGlobalSearchSubject() {
        try {
            Global.searchflag = 2;
            if (Global.GlobalSearchList.size() <= 0) {
                // Both Global.rootid and Global.channelid must point at existing entries, or the
                // first get throws and the list stays empty.
                for (int j = 0; j < Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().size(); j++) {
                    SearchBean sb1 = new SearchBean();
                    Log.d("loop", "loop" + Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                    sb1.setTitle(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getSubjectname());
                    sb1.setImage(Global.rootarray.get(Global.rootid).getRootchannelBeans().get(Global.channelid).getSubjectlist().get(j).getImagename());
                    // A bare index such as "0". Unlike the channel builder, it has no channel
                    // prefix, because Global.channelid already fixes the channel.
                    sb1.setId(String.valueOf(j));
                    if (gas.isTablet()) {
                        sb1.setTargetIntent("com.vellanex.combohbaandbio.module");
                    } else {
                        sb1.setTargetIntent("com.vellanex.combohbaandbio.module_slab");
                    }

                    Global.GlobalSearchList.add(sb1);
                }
                // Logs the resulting list size, which equals the subject count only because the
                // list was empty before this build.
                Log.d("list size", "list size" + Global.GlobalSearchList.size());
                return;
            }
        } catch (Exception e) {
        }
    }
}
