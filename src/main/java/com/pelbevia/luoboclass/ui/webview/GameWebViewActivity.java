package com.pelbevia.luoboclass.ui.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.faceunity.nama.Effect;
import com.faceunity.nama.FURenderer;
import com.faceunity.nama.renderer.BaseCameraRenderer;
import com.faceunity.nama.renderer.Camera1Renderer;
import com.faceunity.nama.renderer.OnCameraRendererListener;
import com.faceunity.nama.utils.CameraUtils;
import com.faceunity.nama.utils.LifeCycleSensorManager;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.pelbevia.luoboclass.R;
import com.pelbevia.luoboclass.agora.AgoraManager;
import com.pelbevia.luoboclass.agora.framework.AgoraVideoSource;
import com.pelbevia.luoboclass.app.Constants;
import com.pelbevia.luoboclass.base.BaseActivity;
import com.pelbevia.luoboclass.bean.Game;
import com.pelbevia.luoboclass.bean.RxBusEvent;
import com.pelbevia.luoboclass.bean.UserInfo;
import com.pelbevia.luoboclass.databinding.ActivityGameWebViewBinding;
import com.pelbevia.luoboclass.utils.DensityUtil;
import com.pelbevia.luoboclass.utils.LogUtil;
import com.pelbevia.luoboclass.utils.RxBus;
import com.pelbevia.luoboclass.utils.StringUtil;
import com.pelbevia.luoboclass.utils.UserUtil;
import com.pelbevia.luoboclass.viewmodel.ClassRoomViewModel;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.MediaIO;
import io.reactivex.disposables.Disposable;

import java.nio.ByteBuffer;
import java.util.Random;

public class GameWebViewActivity extends BaseActivity<ClassRoomViewModel, ActivityGameWebViewBinding>
        implements FURenderer.OnSystemErrorListener {
    /**
     * Intent extra keys; each actionStart overload writes only one of them, and initData reads
     * WEB_URL first and falls back to WEB_GAME.
     */
    private static final String WEB_URL = "webViewUrl";
    private static final String WEB_GAME = "webViewGame";
    private int screenWidth;
    private AgentWeb mAgentWeb;
    private String mUrl;

    public static void actionStart(Context context, String url) {
        Intent intent = new Intent(context, GameWebViewActivity.class);
        intent.putExtra(WEB_URL, url);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, Game game) {
        Intent intent = new Intent(context, GameWebViewActivity.class);
        intent.putExtra(WEB_GAME, game);
        context.startActivity(intent);
    }

    /**
     * 标记游戏页面是否已加载完成(之后才能传值给H5)
     */
    private boolean gameBegin = false;
    private Game mGame;
    private Disposable subscribe;

    @Override
    public void initData() {
        mUrl = getIntent().getStringExtra(WEB_URL);
        // When the URL extra is missing or empty, the launch must carry a Game extra, because
        // mGame and the stored UserInfo are dereferenced right away.
        if (StringUtil.INSTANCE.isNullOrEmpty(mUrl)) {
            mGame = getIntent().getParcelableExtra(WEB_GAME);
            UserInfo userInfo = UserUtil.INSTANCE.getUserInfo();
            // nextInt(10) gives a value from 0 to 9 inclusive.
            int number = new Random().nextInt(10);
            int userId = userInfo.getUserId();
            int gameId = mGame.getGameId();
            String nickName = userInfo.getNickName();
            String courseId = mGame.getCourseId();
            // Only the nickname is URI-encoded. For example, number 7, userId 12, gameId 3,
            // nickname "A B" and courseId "c1" append
            // "?number=7&userId=12&gameId=3&nickName=A%20B&courseId=c1" to GAME_URL.
            mUrl = String.format(Constants.GAME_URL + "?number=%d&userId=%d&gameId=%d&nickName=%s&courseId=%s",
                    number, userId, gameId, Uri.encode(nickName), courseId);
        }
        screenWidth = DensityUtil.INSTANCE.getScreenWidth(this);
        initRxBusObserver();
        // The camera, renderers and video source are created before the page starts loading, so
        // frames can flow while the page is still starting up.
        initBodyLandmarks();

        mAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(binding.container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator(ContextCompat.getColor(this, R.color.colorPrimary))// 设置 进度条颜色 。
                .setWebChromeClient(new MyWebChromeClient())// 设置WebChromeClient。
                .setWebViewClient(new MyWebViewClient())//设置WebViewClient.
                .createAgentWeb()//
                .ready()//
                .go(mUrl);
        // This must run after createAgentWeb, because the web view and its parent layout come from
        // the web creator built there.
        setAgentWebTransparent();
        WebSettings webSettings = mAgentWeb.getAgentWebSettings().getWebSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        //设置是否在任意比例下缩放大图片
        webSettings.setUseWideViewPort(true);

        //设置网页自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);

        //允许文件地址下跨域请求的方法
        webSettings.setAllowFileAccessFromFileURLs(true);

        //H5中window.open()语句是否可以新建窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //是否支持缩放
        webSettings.setSupportZoom(true);
        AgentWebConfig.debug();
    }

    private void initRxBusObserver() {
        // The subscription lives until onDestroy disposes it. It handles only two command names
        // and ignores all others.
        subscribe = RxBus.getDefault().toObservable(RxBusEvent.class)
                .subscribe(event -> {
                    String commandName = event.getCommandName();
                    if ("ws_game_finish".equals(commandName)) {
                        finish();

                    } else if ("students".equals(commandName)) {
                        // Student data is dropped until the page has reported loadend, because JS
                        // calls made before then have no game page to receive them.
                        if (gameBegin)
                            mAgentWeb.getJsAccessEntrace().quickCallJs("students", event.getMsg());
                    }
                });
    }

    private AgoraVideoSource videoSource;

    private void initCamera() {//初始化视频源
        // The video source is handed to AgoraManager here, but sendView only pushes frames once
        // this source has a consumer.
        videoSource = new AgoraVideoSource();
        AgoraManager.getInstance().setVideoSource(videoSource);
        // This thread receives PixelCopy results, so pixel copying and frame hand-off stay off the
        // GL and UI threads; onDestroy quits its looper.
        HandlerThread thread = new HandlerThread("SendThread");
        thread.start();
        mSenderHandler = new Handler(thread.getLooper());
    }

    private void setAgentWebTransparent() {
        FrameLayout webParentLayout = mAgentWeb.getWebCreator().getWebParentLayout();
        // A transparent background lets the view beneath the web container show through the page.
        webParentLayout.setBackgroundColor(Color.TRANSPARENT);
        Drawable background = webParentLayout.getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
        WebView webView = mAgentWeb.getWebCreator().getWebView();
        webView.setBackgroundColor(Color.TRANSPARENT);
        Drawable webViewBackground = webView.getBackground();
        if (webViewBackground != null) {
            webViewBackground.setAlpha(0);
        }
    }

    private static final String ASSETS_DIR = "marks/";
    private static final String FULL_BODY_LANDMARKS_BUNDLE_PATH = ASSETS_DIR + "bodyLandmarks_dance.bundle";

    private FURenderer mFURenderer;
    private BaseCameraRenderer mCameraRenderer;

    /**
     * 初始化人体骨骼识别
     */
    private void initBodyLandmarks() {

        /*faceunity初始化*/

        FURenderer.setup(this);

        /*初始化生命周期传感器*/
        initLifeCycleSensorManager();

        /*初始化gl渲染器*/
        initGlRenderer();
        /*初始化fu渲染器*/
        initFuRenderer();

        initCamera();
    }

    private void initLifeCycleSensorManager() {
        // The sensor manager is tied to the activity lifecycle. Its listener reads mFURenderer
        // only when it fires, so that renderer can be built two steps later.
        LifeCycleSensorManager lifeCycleSensorManager = new LifeCycleSensorManager(this, getLifecycle());
        lifeCycleSensorManager.setOnAccelerometerChangedListener((x, y, z) -> {
            // Readings of 3 or less on both axes leave the orientation unchanged, and the larger
            // axis decides. For example, x=8 and y=1 gives 0, x=-8 gives 180, and x=1 with y=-9
            // gives 270.
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                if (Math.abs(x) > Math.abs(y)) {
                    mFURenderer.onDeviceOrientationChanged(x > 0 ? 0 : 180);
                } else {
                    mFURenderer.onDeviceOrientationChanged(y > 0 ? 90 : 270);
                }
            }
        });
    }

    /**
     * This must follow initGlRenderer, because the camera facing and its sensor orientation are
     * read from mCameraRenderer.
     */
    private void initFuRenderer() {
        mFURenderer = new FURenderer.Builder(this)
                .setCameraFacing(mCameraRenderer.getCameraFacing())
                .setInputTextureType(0)
                .setInputImageOrientation(CameraUtils.getCameraOrientation(mCameraRenderer.getCameraFacing()))
                .setOnSystemErrorListener(this)
                .setRunBenchmark(true)
                .build();
    }

    private void initGlRenderer() {
        // The listener methods below run on the GL surface's render thread, apart from
        // onCameraError, which posts its toast to the UI thread.
        mCameraRenderer = new Camera1Renderer(getLifecycle(),
                this, binding.mGlSurfaceView, new OnCameraRendererListener() {
            @Override
            public void onSurfaceCreated() {
                // The body-landmark effect is selected each time a surface is created, after the
                // renderer has set up its GL state.
                mFURenderer.onSurfaceCreated();
                Effect bodyLandmarks = new Effect(FULL_BODY_LANDMARKS_BUNDLE_PATH, "0-16384");
                mFURenderer.selectEffect(bodyLandmarks);
            }

            @Override
            public void onSurfaceChanged(int width, int height) {


            }

            @Override
            public void onSurfaceDestroy() {
                mFURenderer.onSurfaceDestroyed();
            }

            @Override
            public int onDrawFrame(byte[] data, int texture, int width, int height, float[] mtx,
                                   float[] mvpmtx, long timeStamp) {
                // This runs once per GL frame. The overlay frame is pushed only after initCamera
                // has set videoSource, and pushing stops once onDestroy clears it.
                int fuTex = mFURenderer.onDrawFrame(texture, width, height);
                // Tracking is queried once per frame, right after the frame is rendered.
                queryTrackStatus();
                if (videoSource != null) {
                    sendViewMessage();
                }
                return fuTex;
            }

            @Override
            public void onCameraChanged(int cameraFacing, int cameraOrientation) {
                mFURenderer.onCameraChanged(cameraFacing, cameraOrientation);
            }

            @Override
            public void onCameraError(String msg) {
                runOnUiThread(() -> Toast.makeText(GameWebViewActivity.this, msg, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onCameraOpened(int width, int height) {

            }
        });

    }

    private Handler mSenderHandler;

    /**
     * A new bitmap the size of the surface is allocated for every frame. The copy is asynchronous,
     * so this returns before any pixels arrive.
     */
    private void sendViewMessage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Bitmap bitmap = Bitmap.createBitmap(
                    binding.mGlSurfaceView.getWidth(),
                    binding.mGlSurfaceView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            // The callback runs on mSenderHandler's thread, so the byte copy and hand-off stay off
            // the GL and UI threads. On Android versions below N, no frames are sent.
            PixelCopy.request(binding.mGlSurfaceView, bitmap, (copyResult) -> {
                if (copyResult == PixelCopy.SUCCESS) {
                    sendView(bitmap);
                }
            }, mSenderHandler);
        }
    }

    private void sendView(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // Read once: onDestroy may clear videoSource while this runs on the sender thread.
        AgoraVideoSource source = videoSource;
        // Frames are dropped rather than queued when there is no source or no consumer yet.
        IVideoFrameConsumer consumer = source == null ? null : source.getConsumer();
        if (consumer == null) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();


        // The buffer holds rowBytes × height bytes. For example, a 720×1280 ARGB_8888 view with
        // rows of 2880 bytes needs 3,686,400 bytes, and the backing array is passed on directly.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        bitmap.copyPixelsToBuffer(buffer);
        byte[] frameData = buffer.array();

        // ARGB_8888 pixels are stored in memory in R,G,B,A byte order, which matches the RGBA
        // format declared here. Rotation is 0, and the timestamp is wall-clock milliseconds.
        consumer.consumeByteArrayFrame(frameData,
                        MediaIO.PixelFormat.RGBA.intValue(),
                        width,
                        height,
                        0,
                        System.currentTimeMillis());

    }

    /**
     * 每帧查询人体骨骼识别状态
     */
    protected void queryTrackStatus() {
        // The status is read once, so the data sent and the banner shown below agree for this
        // frame.
        boolean trackingSnapshot = mFURenderer.queryHumanTrackStatus() > 0;
        if (trackingSnapshot) {
            sendBodyData(mFURenderer.fuHumanProcessorGetResultJoint2ds());
        }
        // This runs on the GL thread, so view visibility must be changed on the UI thread. The
        // banner shows while no body is tracked.
        runOnUiThread(() -> {
            if (!trackingSnapshot) {
                binding.tvTrackStatus.setVisibility(View.VISIBLE);
            } else {
                binding.tvTrackStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Builds "index:x:y:" for each of 25 joints from interleaved x,y floats, so data must hold at
     * least 50 values. For example, pairs (12.4, 33.6) and (40.5, 7.2) start the string
     * "0:12:34:1:41:7:".
     */
    private void sendBodyData(float[] data) {
        StringBuilder stringBuilder = new StringBuilder();
        String s;
        for (int i = 0; i < 50; i++) {
            // When the first x value is exactly 0, every joint is skipped and nothing is sent for
            // this frame.
            if (i % 2 == 0 && data[0] != 0) {
                int x = Math.round(data[i]);
                int y = Math.round(data[i + 1]);
                stringBuilder.append(String.format("%d:%d:%d:", i / 2, x, y));
            }
        }
        s = stringBuilder.toString();

        // Strings of 99 characters or fewer are not sent. The trailing colon is stripped before
        // the string is logged and passed to the page's body function.
        if (s.length() > 99) {
            s = s.substring(0, s.length() - 1);
            LogUtil.INSTANCE.d(s);
            mAgentWeb.getJsAccessEntrace().quickCallJs("body", s);
        }
    }

    @Override
    public void onSystemError(Effect effect) {
        runOnUiThread(() -> Toast.makeText(this, "证书失效", Toast.LENGTH_SHORT).show());
    }

    /**
     * An empty subclass, so the default chrome behaviour applies.
     */
    private class MyWebChromeClient extends com.just.agentweb.WebChromeClient {

    }

    private class MyWebViewClient extends WebViewClient {

        // WebView calls this overload below API 24; from 24 the request overload hands on to it.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A page opened by URL (the check-stand page) has no Game, so nothing goes to the room.
            if ("showh5://loadend=".equals(url)) {//加载完成
                // Setting this flag opens the gate in initRxBusObserver, so student data can reach
                // the page from now on.
                gameBegin = true;
                if (mGame != null) RxBus.getDefault().post(new RxBusEvent("gameLoadEnd", mGame.getGameId() + ""));
                return true;
            } else if ("showh5://standby=".equals(url)) {//站位结束
                LogUtil.INSTANCE.d("占位ok");
                // Once the player is in position, the page is told to start the game.
                mAgentWeb.getJsAccessEntrace().quickCallJs("gamestart");
                return true;
            } else if ("showh5://nostandby=".equals(url)) {//站位异常
                LogUtil.INSTANCE.d("站位异常");
                finish();
                return true;
            } else if ("showh5://goback=".equals(url)) {//返回
                finish();
                return true;
            } else if ("showh5://gameend=".equals(url)) {//游戏结束
                if (mGame != null) RxBus.getDefault().post(new RxBusEvent("gameEnd", mGame.getGameId() + ""));
                finish();
                return true;
            } else if (url.contains("showh5://gamedata=")) {//游戏数据
                // Only the text between the first and second "gamedata=" is forwarded; it may be empty.
                RxBus.getDefault().post(new RxBusEvent("gameData", url.split("gamedata=", -1)[1]));
                return true;
            } else if (url.contains("showh5://checkResult=")) {
                finish();
                return true;
            }
            // Any other URL gets the default handling.
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    @Override
    protected void onPause() {
        // The web view is paused before the activity's own onPause, and resumed before the
        // activity's own onResume.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The web view is torn down first. Then the sender looper stops and videoSource is
        // cleared, so onDrawFrame stops requesting pixel copies.
        mAgentWeb.clearWebCache();
        mAgentWeb.getWebLifeCycle().onDestroy();
        mSenderHandler.getLooper().quit();
        videoSource = null;
        // Disposing stops bus events from calling finish or the JS bridge after destruction.
        if (subscribe != null) subscribe.dispose();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_web_view;
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }
}
