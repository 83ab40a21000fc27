/*
 * Runs a live classroom screen. Websocket command messages arrive through an RxBus subscription,
 * and each JSON body is decoded with Gson. The decoded data updates a per-user member map, which
 * drives six seat views, a center view and a stand-up view, along with RTC video through
 * AgoraManager, reward animations and sounds. initData builds the views and the event
 * subscription, starts a 3-second heartbeat loop, loads sounds and requests mic and camera
 * permission; the websocket connects only once both are granted, and its connectSuccess event
 * triggers the room join. Heartbeat sends and server echoes each count consecutive failures, and
 * three in a row while a network is present rebuild the whole session through refreshPage.
 */
package com.pelbevia.luoboclass.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.util.SparseArray;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.agora.AgoraManager;
import com.pelbevia.luoboclass.app.Constants;
import com.pelbevia.luoboclass.base.BaseActivity;
import com.pelbevia.luoboclass.bean.ClassSchedule;
import com.pelbevia.luoboclass.bean.CommondBean;
import com.pelbevia.luoboclass.bean.Game;
import com.pelbevia.luoboclass.bean.LeaveRoom;
import com.pelbevia.luoboclass.bean.Operate;
import com.pelbevia.luoboclass.bean.Ranking;
import com.pelbevia.luoboclass.bean.RankingData;
import com.pelbevia.luoboclass.bean.Reward;
import com.pelbevia.luoboclass.bean.RoomMember;
import com.pelbevia.luoboclass.bean.RoomMemberBean;
import com.pelbevia.luoboclass.bean.RxBusEvent;
import com.pelbevia.luoboclass.databinding.ActivityClassRoomBinding;
import com.pelbevia.luoboclass.ui.webview.GameWebViewActivity;
import com.pelbevia.luoboclass.utils.DensityUtil;
import com.pelbevia.luoboclass.utils.NetUtils;
import com.pelbevia.luoboclass.utils.RxBus;
import com.pelbevia.luoboclass.utils.UserUtil;
import com.pelbevia.luoboclass.view.CustomDialog;
import com.pelbevia.luoboclass.view.ToastDialog;
import com.pelbevia.luoboclass.view.anim.GoldAllAnim;
import com.pelbevia.luoboclass.view.anim.GoldAnim;
import com.pelbevia.luoboclass.view.anim.HardWorkAnim;
import com.pelbevia.luoboclass.view.anim.MvpAnim;
import com.pelbevia.luoboclass.view.statusview.LiveContainerView;
import com.pelbevia.luoboclass.viewmodel.ClassRoomViewModel;

import io.reactivex.disposables.Disposable;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Classroom screen that handles the back, audio, video and refresh buttons through its single
 * onClick.
 */
public class ClassRoomActivity extends BaseActivity<ClassRoomViewModel, ActivityClassRoomBinding> implements View.OnClickListener {

    /**
     * Intent extra key that joinClassRoom writes and initData reads.
     */
    private static final String ITEM_DATA = "itemData";
    /**
     * Schedule entry for this session; it supplies the room id, course id, start time and the
     * one-shot checkStand flag.
     */
    private ClassSchedule item;
    private SoundPool mSoundPool;
    private GoldAnim goldAnim;
    private MvpAnim mvpAnim;
    private HardWorkAnim hardWorkAnim;
    private GoldAllAnim goldAllAnim;

    /**
     * Members keyed by user id. Entries are added from join lists, removed on leave, and cleared
     * on refresh and destroy. Every per-user helper below calls get on this map and dereferences
     * the result, so callers must only pass ids that are already in it.
     */
    private SparseArray<RoomMember> mRoomMembers = new SparseArray<>();
    /**
     * Seat views in seat order, so seatId 1 maps to index 0 and seatId 6 to index 5.
     */
    private LiveContainerView[] mContainers;
    /**
     * Set whenever a member with userType 1 is seated or re-scanned; while someone stands up, it
     * decides whether the center view is visible.
     */
    private RoomMember teacher;
    /**
     * Rank popup and its content view are created on first use and reused for every later ranking.
     */
    private PopupWindow popupWindow;
    private View popView;
    private Disposable subscribe;
    /**
     * Runs short UI delays such as reward-count updates and progress dismissal; refreshPage clears
     * all of its pending callbacks.
     */
    private Handler handler = new Handler();
    /**
     * Carries only the heartbeat loop, so clearing the other handler in refreshPage leaves
     * heartbeats running.
     */
    private Handler wsHandler = new Handler();
    /**
     * Interval between heartbeats in milliseconds, also used as the delay before the first one.
     */
    private long delayMillis = 3000L;
    /**
     * Consecutive heartbeat sends that returned false; a successful send resets it to 0.
     */
    private int failedHeartbeats = 0;
    private int mismatchedEchoes = 0;
    /**
     * Time of the latest heartbeat, compared with the clientTime the server echoes back.
     */
    private long currentTime;
    /**
     * Never reassigned in this class, so every heartbeat sends 0.
     */
    private int heartRate = 0;
    /**
     * Maps sound keys 1 (single gold), 2 (gold for everyone) and 3 (MVP and hard work) to
     * SoundPool sample ids.
     */
    private HashMap<Integer, Integer> soundIds;

    public static void joinClassRoom(Context context, ClassSchedule item) {
        Intent intent = new Intent(context, ClassRoomActivity.class);
        intent.putExtra(ITEM_DATA, item);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        // Read first, because the join, game and URL steps all depend on this item.
        item = getIntent().getParcelableExtra(ITEM_DATA);
        // The seat array must exist before any message reaches getContainer.
        initContainers();
        initEvents();
        initClicks();
        initSoundPool();
        // Runs last, because a granted permission starts the websocket, whose events need the
        // subscription that initEvents has already made.
        checkPermission();
    }

    public void initSoundPool(){
        soundIds = new HashMap<>();
        // A pool with one stream plays at most one effect at a time.
        mSoundPool = new SoundPool(1, AudioManager.STREAM_MUSIC,0);
        // Loading is asynchronous, so a play call made before a sample has finished loading may
        // produce no sound.
        soundIds.put(1, mSoundPool.load(this, R.raw.gold,1));
        soundIds.put(2, mSoundPool.load(this, R.raw.allgold,1));
        soundIds.put(3, mSoundPool.load(this, R.raw.mvp,1));
    }

    public void playSound(int sound){
        // The key must be 1, 2 or 3; any other key returns null from the map and fails when
        // unboxed.
        mSoundPool.play(soundIds.get(sound), 1, 1, 1, 0, 1f);
    }

    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    // The combined request emits true only when both the microphone and the camera
                    // are granted; otherwise nothing connects, though the heartbeat loop keeps
                    // running.
                    if (aBoolean) {
                        mViewModel.webSocketConnect();
                    }
                });
    }

    private void initEvents() {
        // The heartbeat starts at once, whether or not permission is later granted.
        wsHandler.postDelayed(heartbeatTask, delayMillis);
        subscribe = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribe(rxBusEvent -> {
                    String commandName = rxBusEvent.getCommandName();
                    String msg = rxBusEvent.getMsg();
                    switch (commandName) {
                        case "connectSuccess":
                            mViewModel.join(true, item.getRoomId());
                            break;
                        case "handleMessage":
                            handleMessage(msg);
                            break;
                        case "gameLoadEnd":
                            // For gameLoadEnd and gameEnd, msg carries an integer id that is
                            // passed on to the view model.
                            mViewModel.gameLoadEnd(Integer.parseInt(msg));
                            break;
                        case "gameEnd":
                            mViewModel.gameOver(Integer.parseInt(msg));
                            break;
                        case "gameData":
                            mViewModel.gameData(msg);
                            break;

                    }
                });
    }

    private void initClicks() {
        binding.ivBack.setOnClickListener(this);
        binding.btnAudio.setOnClickListener(this);
        binding.btnVideo.setOnClickListener(this);
        binding.btnRefresh.setOnClickListener(this);
    }

    private void initContainers() {
        mContainers = new LiveContainerView[]{
                binding.mContainer1, binding.mContainer2, binding.mContainer3,
                binding.mContainer4, binding.mContainer5, binding.mContainer6};
    }

    /**
     * 处理消息 统一操作
     *
     * @param wsContent
     */
    private void handleMessage(String wsContent) {
        Gson gson = new Gson();
        CommondBean message = gson.fromJson(wsContent, CommondBean.class);
        // A false status ends the session through the exit dialog, and the body is never read.
        if (!message.getStatus()) {
            showErrorDialog(message.getMsg());
            return;
        }
        int commondId = message.getCommandId();
        String content = message.getBody().replaceAll("\\\"", "\"");
        try {
            switch (commondId) {
                case 1:// 学生加入房间
                    // A leave is detected by a substring test on the body before it is parsed as
                    // LeaveRoom.
                    if (content.contains("\"roomState\":false")) {
                        LeaveRoom leaveRoom = gson.fromJson(content, LeaveRoom.class);
                        if (leaveRoom.getCommandId() == 1 && !leaveRoom.getRoomState()) {
                            removeRtcVideo(leaveRoom.getUserId());
                        }
                    } else {
                        RoomMemberBean roomMemberBean = gson.fromJson(content, RoomMemberBean.class);
                        List<RoomMember> roomMembers = roomMemberBean.getRoomMembers();
                        for (RoomMember member : roomMembers) {
                            int memberUserId = member.getUserId();
                            // Members already in the map are skipped, so a repeated member list
                            // neither re-seats them nor rejoins the channel.
                            if (mRoomMembers.get(memberUserId) == null) {
                                mRoomMembers.put(memberUserId, member);
                                // The member whose id equals the message's userId joins the RTC
                                // channel; every other new member only gets a seat view.
                                if (message.getUserId() == member.getUserId()) {
                                    joinChannel(member);
                                } else {
                                    sitDown(member);
                                }
                            }
                        }
                        // Re-applies the audio, video, badge and stand-up state for every member
                        // in the map, not only the ones just added.
                        initAllStates();

                        if (roomMemberBean.getRadishGoldCoin()) {
                            showRankWindow(roomMemberBean.getRadishGoldCoinLeaderboard());
                        }
                        // The game page is only opened from Android 7.0 (N) up.
                        boolean isDevice24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
                        // checkStand is cleared after the launch, so later member lists do not
                        // reopen the game page for this item.
                        if (item.isCheckStand() && isDevice24) {
                            // nextInt(10) gives 0 to 9, so the URL takes a form like
                            // GAME_URL?number=7&currentTime=<now ms>&courseStartTime=<start>.
                            int i = new Random().nextInt(10);
                            String loadUrl = String.format(Constants.GAME_URL+"?number=%d&currentTime=%s&courseStartTime=%s", i, System.currentTimeMillis()+"", item.getStartTime()+"");
                            GameWebViewActivity.actionStart(this, loadUrl);
                            item.setCheckStand(false);
                        }
                    }
                    break;
                case 2:// 心跳包
                    // Example: a heartbeat is sent at time 1000 and the echo carries 1000, so the
                    // count resets. Three echoes carrying an older time push the count to 3. The
                    // count is not reset by refreshPage, so each further mismatch refreshes again
                    // until a matching echo arrives.
                    JSONObject jo = new JSONObject(content);
                    long ct = jo.optLong("clientTime");
                    // The server echoes the last clientTime sent. Three mismatched replies in a
                    // row (mismatchedEchoes reaching 3) rebuild the session, but only while the
                    // device reports a network.
                    if (ct != currentTime) {
                        mismatchedEchoes++;
                    } else {
                        mismatchedEchoes = 0;
                    }
                    if (mismatchedEchoes > 2 && NetUtils.INSTANCE.isConnected(ClassRoomActivity.this)) {
                        refreshPage();
                    }
                    break;
                case 3://礼物
                    // rewardType 1 is gold, where a user id of 0 means everyone, 2 is MVP and 3 is
                    // hard work; any other type is ignored.
                    Reward reward = gson.fromJson(content, Reward.class);
                    int rewardType = reward.getRewardType();
                    int rewardUserId = reward.getRewardUserId();
                    if (rewardType == 1) {
                        sendGold(rewardUserId);
                    } else if (rewardType == 2) {
                        sendMvp(rewardUserId);
                    } else if (rewardType == 3) {
                        sendHardWork(rewardUserId);
                    }
                    break;
                case 4://麦克风 摄像头 上台
                    Operate operate = gson.fromJson(content, Operate.class);
                    int operateType = operate.getOperateType();
                    // Types 1 (audio) and 2 (video) may target everyone; type 3 stands the single
                    // target up or sits it down, and that target must already be in the map.
                    if (operateType == 1 || operateType == 2) {
                        setOperaState(operate);
                    } else if (operateType == 3) {
                        int operaUserId = operate.getOperateToUserId();
                        boolean operateState = operate.getOperateState();
                        mRoomMembers.get(operaUserId).setStandUp(operateState);
                        setUpDownState(operaUserId);
                    }
                    break;
                case 5:// 游戏数据 和 排行榜
                    JSONObject jsonObject = new JSONObject(content);
                    int type = jsonObject.optInt("type");
                    // When the game switch turns off, ws_game_finish is posted on the bus for
                    // other listeners such as the game page; when it turns on, the game opens only
                    // on Android 7.0 and higher.
                    if (type == 1) {// 游戏开关
                        Game game = gson.fromJson(content, Game.class);
                        boolean gameState = game.getGameState();
                        if (gameState) {
                            game.setCourseId(item.getCourseId()+"");
                            boolean isDevice24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
                            if (isDevice24) {
                                GameWebViewActivity.actionStart(this, game);
                            } else {
                                ToastDialog toastDialog = new ToastDialog(this);
                                toastDialog.setToastMsg("当前设备版本过低，无法进入游戏");
                                toastDialog.show();
                            }
                        }else{
                            RxBus.getDefault().post(new RxBusEvent("ws_game_finish",""));
                        }
                    } else if (type == 5) { // 排行榜
                        Ranking ranking = gson.fromJson(content, Ranking.class);
                        List<RankingData> rankingDatas = ranking.getData();
                        // An empty or missing ranking list hides the popup instead of showing an
                        // empty one.
                        if (rankingDatas != null && rankingDatas.size() > 0) {
                            showRankWindow(rankingDatas);
                        } else {
                            dismissRankWindow();
                        }
                    }else if(type == 3){
                        // Type 3 forwards the raw data array, URL-encoded, as a students bus
                        // event.
                        String students = jsonObject.optJSONArray("data").toString();
                        String encode = URLEncoder.encode(students);
                        RxBus.getDefault().post(new RxBusEvent("students", encode));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示排行榜
     *
     * @param rankingDatas
     */
    private void showRankWindow(List<RankingData> rankingDatas) {
        // Only the rows are rebuilt on each call; the content view and the window are kept from
        // the first call.
        if (popView == null) {
            popView = View.inflate(this, R.layout.pop_rank, null);
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(this);
        }
        LinearLayout rankContainer = popView.findViewById(R.id.rankContainer);
        rankContainer.removeAllViews();
        for (RankingData data : rankingDatas) {
            View itemView = View.inflate(this, R.layout.item_pop_rank, null);
            TextView tvName = itemView.findViewById(R.id.tvName);
            TextView tvNum = itemView.findViewById(R.id.tvNum);
            AppCompatImageView ivRank = itemView.findViewById(R.id.ivRank);
            AppCompatTextView tvRankNum = itemView.findViewById(R.id.tvRankNum);
            int ranking = data.getRanking();
            // Ranks 1 to 3 show a medal image; any other rank hides the image and prints the
            // number instead.
            if (ranking == 1) {
                ivRank.setImageResource(R.drawable.game_image_first_normal);
            } else if (ranking == 2) {
                ivRank.setImageResource(R.drawable.game_image_second_normal);
            } else if (ranking == 3) {
                ivRank.setImageResource(R.drawable.game_image_third_normal);
            } else {
                ivRank.setVisibility(View.GONE);
                tvRankNum.setVisibility(View.VISIBLE);
                tvRankNum.setText(String.valueOf(ranking));
            }
            tvName.setText(data.getUserName());
            tvNum.setText(String.valueOf(data.getRewardCount()));
            rankContainer.addView(itemView);
        }

        popupWindow.setContentView(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        int margin = DensityUtil.INSTANCE.dp2px(this, 18f);
        int topMargin = DensityUtil.INSTANCE.dp2px(this, 8f);
        // Measuring with 0 and 0 means unspecified in both directions, which yields the popup's
        // natural width before it is shown.
        popView.measure(0, 0);
        int w = popView.getMeasuredWidth();
        // showAsDropDown anchors at the container's bottom-left. The x offset of -w minus 18dp
        // places the popup to the left of mContainer2 with an 18dp gap; for example, a 300px popup
        // with a 54px margin gives -354. The y offset lifts it to sit 8dp below the container's
        // top.
        popupWindow.showAsDropDown(binding.mContainer2, -w - margin, -binding.mContainer2.getHeight() + topMargin);
    }

    /**
     * 隐藏排行榜
     */
    private void dismissRankWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 执行MVP动画
     *
     * @param rewardUserId
     */
    private void sendMvp(int rewardUserId) {
        // Stops every running reward animation first, so overlays do not stack.
        clearAnim();
        mvpAnim = new MvpAnim(this);
        mvpAnim.play(binding.mRootLayout, binding.mContainerStandup);
        playSound(3);
        LiveContainerView container = getContainer(rewardUserId);
        // The winner's seat and the stand-up container both get the MVP flag; only the stand-up
        // container passes true as the third argument.
        container.setMvpOrHardWorkOpen(true, false, false);
        binding.mContainerStandup.setMvpOrHardWorkOpen(true, false, true);
    }

    /**
     * 执行奋斗动画
     *
     * @param rewardUserId
     */
    private void sendHardWork(int rewardUserId) {
        clearAnim();
        hardWorkAnim = new HardWorkAnim(this);
        hardWorkAnim.play(binding.mRootLayout, binding.mContainerStandup);
        // Hard work reuses the MVP sound, key 3.
        playSound(3);
        LiveContainerView container = getContainer(rewardUserId);
        container.setMvpOrHardWorkOpen(false, true, false);
        binding.mContainerStandup.setMvpOrHardWorkOpen(false, true, true);
    }

    /**
     * 金币
     *
     * @param rewardUserId
     */
    private void sendGold(int rewardUserId) {
        // A user id of 0 rewards everyone in the map.
        if (rewardUserId == 0) {
            List<LiveContainerView> containerViews = new ArrayList<>();
            for (int i = 0; i < mRoomMembers.size(); i++) {
                int userId = mRoomMembers.keyAt(i);
                RoomMember member = mRoomMembers.get(userId);
                int rewardCount = member.getRewardCount();
                if (member.getStandUp()) {
                    // Example: a standing member with 4 coins shows 5 on the stand-up badge after
                    // 5.5 s, while the map holds 5 at once. The value is captured before the
                    // increment.
                    handler.postDelayed(() -> binding.mContainerStandup.setRewardCount(rewardCount +1), 5500);
                }
                // The teacher, userType 1, is still counted, but their container is left out of
                // the animation targets.
                if(member.getUserType()!=1){
                    containerViews.add(getContainer(userId));
                }
                mRoomMembers.get(userId).setRewardCount(rewardCount + 1);
            }
            goldAllAnim = new GoldAllAnim(this);
            goldAllAnim.play(binding.mRootLayout, containerViews);
            playSound(2);
        } else {
            goldAnim = new GoldAnim(this);
            RoomMember member = mRoomMembers.get(rewardUserId);
            int rewardCount = member.getRewardCount();
            boolean standUp = member.getStandUp();
            // A standing winner's gold flies to the stand-up container, and their seat's count
            // catches up after 3 s.
            if (standUp) {
                goldAnim.play(binding.mRootLayout, binding.mContainerStandup);
                playSound(1);
                handler.postDelayed(() -> {
                    LiveContainerView container = getContainer(rewardUserId);
                    container.setRewardCount(rewardCount + 1);
                }, 3000);

            } else {
                goldAnim.play(binding.mRootLayout, getContainer(rewardUserId));
                playSound(1);
            }
            // In both branches the map holds the new count at once, so later views read the
            // updated value.
            mRoomMembers.get(rewardUserId).setRewardCount(rewardCount + 1);
        }
    }

    /**
     * 初始化所有同学麦克风摄像头状态
     */
    private void initAllStates() {
        for (int i = 0; i < mRoomMembers.size(); i++) {
            int userId = mRoomMembers.keyAt(i);
            RoomMember member = mRoomMembers.get(userId);
            audioOpera(userId);
            videoOpera(userId);
            mvpOrPkOpera(userId);
            // Standing members are laid out again through setUpDownState, which also clears
            // running animations.
            if (member.getStandUp()) {
                setUpDownState(userId);
            }
            // teacher is only set here, never cleared, so it keeps the last teacher seen.
            if (member.getUserType() == 1) {
                this.teacher = member;
            }
        }
    }

    /**
     * 显示错误提示
     *
     * @param msg
     */
    private void showErrorDialog(String msg) {
        CustomDialog customDialog = new CustomDialog(this)
                .setTitle("退出教室").setMessage(msg);
        customDialog.setSingleButton(true);
        // Calls the superclass back handler directly, which skips this class's override that would
        // open the leave dialog instead.
        customDialog.setConfirmButton("确定", () -> {
            customDialog.dismiss();
            ClassRoomActivity.super.onBackPressed();
        });
        customDialog.show();
    }

    /**
     * 设置上台下台状态
     *
     * @param userId
     */
    private void setUpDownState(int userId) {
        clearAnim();
        RoomMember member = mRoomMembers.get(userId);
        LiveContainerView container = getContainer(userId);
        // The seat view always reflects the stand-up flag; the branches below handle the large
        // stand-up view and the center view.
        container.setStandUp(member.getStandUp());
        if (member.getStandUp()) {
            binding.mContainerStandup.setVisibility(View.VISIBLE);
            // The local user shows their own camera, fetched with true as the third argument;
            // anyone else gets their remote surface.
            if(userId == UserUtil.INSTANCE.getUserInfo().getUserId()){
                SurfaceView localSurfaceView = AgoraManager.getInstance().getLocalSurfaceView(this,userId,true);
                localSurfaceView.setZOrderMediaOverlay(false);
                binding.mContainerStandup.showContent(localSurfaceView);
            }else{
                SurfaceView remoteSurfaceView = AgoraManager.getInstance().getRemoteSurfaceView(this,userId);
                remoteSurfaceView.setZOrderMediaOverlay(false);
                binding.mContainerStandup.showContent(remoteSurfaceView);
            }
            binding.mContainerStandup.setRewardCount(member.getRewardCount());
            binding.mContainerStandup.setUserName(member.getUserName());
            binding.mContainerStandup.setAudioOpen(member.getAudioOpen());
            binding.mContainerStandup.setVideoOpen(member.getVideoOpen());
            RelativeLayout.LayoutParams containerCenterParams = (RelativeLayout.LayoutParams) binding.mContainerCenter.getLayoutParams();
            // The center view is sized to 4:3 of mContainer5's height; for example, 180px high
            // gives 240px wide. Before layout, getHeight returns 0.
            int containerHeight = binding.mContainer5.getHeight();
            int containerWidth = containerHeight * 4 / 3;
            containerCenterParams.width = containerWidth;
            containerCenterParams.height = containerHeight;
            containerCenterParams.addRule(RelativeLayout.START_OF);
            containerCenterParams.addRule(RelativeLayout.BELOW);
            containerCenterParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            binding.mContainerCenter.setLayoutParams(containerCenterParams);
            // Without a known teacher, the center view is hidden while someone stands up.
            if(teacher == null){
                binding.mContainerCenter.setVisibility(View.GONE);
            }else{
                binding.mContainerCenter.setVisibility(View.VISIBLE);
            }
        } else {
            binding.mContainerStandup.removeAllViews();
            binding.mContainerStandup.setVisibility(View.GONE);
            AgoraManager.getInstance().setVideoConfigVD_180x180();
            // Restores the center view's anchors to the left of mContainer2 and below the title
            // bar; the width and height set in the standing branch are not reset.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.mContainerCenter.getLayoutParams();
            layoutParams.addRule(RelativeLayout.START_OF, R.id.mContainer2);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar);
            binding.mContainerCenter.setLayoutParams(layoutParams);
        }
    }

    /**
     * 设置麦克风摄像头状态
     *
     * @param operate
     */
    private void setOperaState(Operate operate) {
        // A target of 0 applies to every non-teacher. The same Operate object is retargeted on
        // each pass, so afterwards it holds the last id.
        if (operate.getOperateToUserId() == 0) {
            for (int i = 0; i < mRoomMembers.size(); i++) {
                int userId = mRoomMembers.keyAt(i);
                RoomMember member = mRoomMembers.get(userId);
                if (member.getUserType() != 1) {
                    operate.setOperateToUserId(userId);
                    changgeOperaState(operate);
                }
            }
        } else {
            changgeOperaState(operate);
        }
    }

    /**
     * 设置麦克风摄像头状态
     *
     * @param operate
     */
    private void changgeOperaState(Operate operate) {
        int operateType = operate.getOperateType();
        boolean operateState = operate.getOperateState();
        int operatUserId = operate.getOperateToUserId();
        if (operateType == 1) {
            // The map is updated first, and audioOpera then reads the new state back from it.
            mRoomMembers.get(operatUserId).setAudioOpen(operateState);
            audioOpera(operate.getOperateToUserId());
        } else if (operateType == 2) {
            mRoomMembers.get(operatUserId).setVideoOpen(operateState);
            videoOpera(operate.getOperateToUserId());
        }
    }

    /**
     * 设置麦克风操作状态
     *
     * @param userId
     */
    private void audioOpera(int userId) {
        RoomMember member = mRoomMembers.get(userId);
        boolean audioOpen = member.getAudioOpen();
        getContainer(userId).setAudioOpen(audioOpen);
        // For the local user, an activated button means muted, and the local stream is muted to
        // match.
        if (isYourSelf(userId)) {
            binding.btnAudio.setActivated(!audioOpen);
            AgoraManager.getInstance().muteLocalAudioStream(!audioOpen);
        }
        // A standing member's state is mirrored onto the stand-up view too.
        if(member.getStandUp()){
            binding.mContainerStandup.setAudioOpen(audioOpen);
        }
    }

    /**
     * 设置摄像头操作状态
     *
     * @param userId
     */
    private void videoOpera(int userId) {
        LiveContainerView container = getContainer(userId);
        RoomMember member = mRoomMembers.get(userId);
        boolean videoOpen = member.getVideoOpen();
        container.setVideoOpen(videoOpen);
        // Same rule as audio: activated means the camera is off, and the local video stream is
        // muted to match.
        if (isYourSelf(userId)) {
            binding.btnVideo.setActivated(!videoOpen);
            AgoraManager.getInstance().muteLocalVideoStream(!videoOpen);
        }
        if(member.getStandUp()){
            binding.mContainerStandup.setVideoOpen(videoOpen);
        }
    }

    /**
     * 显示学生PK，MVP
     */
    private void mvpOrPkOpera(int userId) {
        LiveContainerView container = getContainer(userId);
        RoomMember member = mRoomMembers.get(userId);
        boolean mvp = member.getMvp();
        boolean struggleHerd = member.getStruggleHerd();
        // The third argument is false for seat views and true for the stand-up view, matching the
        // reward methods.
        container.setMvpOrHardWorkOpen(mvp, struggleHerd, false);
        if(member.getStandUp()){
            binding.mContainerStandup.setMvpOrHardWorkOpen(mvp, struggleHerd, true);
        }
    }

    /**
     * 判断是不是本人
     *
     * @param userId
     * @return
     */
    private boolean isYourSelf(int userId) {
        return userId == UserUtil.INSTANCE.getUserInfo().getUserId();
    }

    /**
     * 移除视频
     *
     * @param userId
     */
    private void removeRtcVideo(int userId) {
        // The container must be reset before removal, because getContainer reads the member's
        // seatId from the map.
        getContainer(userId).showEmpty();
        AgoraManager.getInstance().removeRtcVideo(userId);
        mRoomMembers.remove(userId);
    }

    /**
     * 有新同学坐下
     *
     * @param member
     */
    private void sitDown(RoomMember member) {
        int userId = member.getUserId();
        LiveContainerView container = getContainer(userId);
        boolean isTeacher = member.getUserType() == 1;
        if (isYourSelf(userId)) {
            // The local preview is fetched with false as the third argument, unlike the stand-up
            // view in setUpDownState.
            SurfaceView view = AgoraManager.getInstance().getLocalSurfaceView(this, userId, false);
            container.showContent(view);
        } else {
            SurfaceView view = AgoraManager.getInstance().getRemoteSurfaceView(this, userId);
            // Only the teacher's remote surface is drawn as a media overlay.
            view.setZOrderMediaOverlay(isTeacher);
            container.showContent(view);
        }
        if (isTeacher) {
            teacher = member;
            // The teacher's container gets -1 as the count, while students show their stored
            // count.
            container.setRewardCount(-1);
        }else{
            container.setRewardCount(member.getRewardCount());
        }
        container.setUserName(member.getUserName());
    }

    /**
     * 获取容器
     *
     * @param userId
     * @return
     */
    private LiveContainerView getContainer(int userId) {
        // Example: seat 3 returns mContainer3. A seatId of 0, a negative seatId or one above 6
        // falls back to the center view.
        int seatId = mRoomMembers.get(userId).getSeatId();
        if (seatId > 0 && seatId < 7) {
            return mContainers[seatId - 1];
        }
        return binding.mContainerCenter;
    }

    @Override
    public void onBackPressed() {
        // Every back press asks for confirmation before leaving.
        showLeaveDialog();
    }

    /**
     * 显示离开确认框
     */
    private void showLeaveDialog() {
        CustomDialog customDialog = new CustomDialog(this)
                .setTitle("退出教室").setMessage("确定要退出教室？网络不稳定时可退出重进。");
        customDialog.setCancelButton("取消", customDialog::dismiss);
        customDialog.setConfirmButton("确定", () -> {
            customDialog.dismiss();
            ClassRoomActivity.super.onBackPressed();
        });
        customDialog.show();
    }

    /**
     * 进入房间
     *
     * @param member
     */
    private void joinChannel(RoomMember member) {
        // The local preview is seated before the channel join, using the member's token, the room
        // id as channel name and the user id.
        sitDown(member);
        AgoraManager.getInstance().joinChannel(member.getToken(), item.getRoomId(), member.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the server this user is leaving the room, then leaves RTC, clears the map and
        // closes the websocket.
        mViewModel.join(false, item.getRoomId());
        AgoraManager.getInstance().leaveChannel();
        mRoomMembers.clear();
        mViewModel.closeWebsocket();
        clearAnim();
        dismissRankWindow();
        clearSoundPool();
        // Removing all callbacks from both handlers stops the heartbeat loop and any pending
        // reward-count updates.
        handler.removeCallbacksAndMessages(null);
        wsHandler.removeCallbacksAndMessages(null);
        disposeSubscribe();
    }

    /**
     * 刷新页面
     */
    private void refreshPage() {
        showProgress("正在加载");
        // Rebuilds the session without leaving the screen. The reconnect leads to connectSuccess,
        // then a new join, then a fresh member list that re-seats everyone from an empty map.
        mViewModel.join(false, item.getRoomId());
        AgoraManager.getInstance().leaveChannel();
        // The RTC engine is destroyed and initialised again with the application context.
        AgoraManager.getInstance().destroy();
        AgoraManager.getInstance().init(getApplicationContext());
        mRoomMembers.clear();
        mViewModel.closeWebsocket();
        mViewModel.webSocketConnect();
        // The progress view closes after 1 s whatever the reconnect result. Clearing the handler
        // also drops any reward-count updates still pending.
        handler.postDelayed(() -> {
            dismissProgress();
            handler.removeCallbacksAndMessages(null);
        },1000);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            showLeaveDialog();
        } else if (v == binding.btnAudio) {
            // isActivated is read before the toggle: an activated (muted) button asks to open, so
            // the local mute is the inverse of the command.
            mViewModel.operateMedio(v.isActivated(), 1);
            AgoraManager.getInstance().muteLocalAudioStream(!v.isActivated());
            v.setActivated(!v.isActivated());
        } else if (v == binding.btnVideo) {
            // Works like the audio button, with media type 2.
            mViewModel.operateMedio(v.isActivated(), 2);
            AgoraManager.getInstance().muteLocalVideoStream(!v.isActivated());
            v.setActivated(!v.isActivated());
        } else if (v == binding.btnRefresh) {
            refreshPage();
        }
    }

    /**
     * Records the send time for echo matching, counts failed sends, and reposts itself every 3 s
     * until onDestroy clears wsHandler.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            currentTime = System.currentTimeMillis();
            boolean isOk = mViewModel.sendHeartbeat(currentTime, heartRate);
            if(isOk){
                failedHeartbeats = 0;
            }else{
                ++failedHeartbeats;
            }
            // Example: sends fail at 3 s, 6 s and 9 s, so the count reaches 3 at 9 s and triggers
            // a refresh. The counter is not reset by the refresh, so each tick that fails after
            // that refreshes again.
            if (failedHeartbeats > 2 && NetUtils.INSTANCE.isConnected(ClassRoomActivity.this)) {
                refreshPage();
            }
            wsHandler.postDelayed(this, delayMillis);
        }
    };

    /**
     * 清除SoundPool
     */
    private void clearSoundPool() {
        if (mSoundPool != null) {
            mSoundPool.release();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_class_room;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the game page, always rebuilds the session.
        refreshPage();
    }

    /**
     * 销毁订阅
     */
    private void disposeSubscribe() {
        if (subscribe != null) {
            subscribe.dispose();
        }
    }

    /**
     * 清除动画
     */
    private void clearAnim() {
        // Each animation object is created on first use, so only the ones that have ever played
        // are stopped.
        if (this.goldAnim != null) {
            goldAnim.clearAnim();
        }
        if (this.mvpAnim != null) {
            mvpAnim.clearAnim();
        }
        if (this.hardWorkAnim != null) {
            hardWorkAnim.clearAnim();
        }
        if(this.goldAllAnim != null){
            this.goldAllAnim.clearAnim();
        }
    }
}
