/*
 * Implements many unrelated callback interfaces in one class; each instance serves only the
 * interfaces that fit the kind and payload given to its constructor. Most methods cast payload to
 * the type they need without checking, so calling an instance through an interface its payload
 * doesn't fit throws ClassCastException. Only onSubscribe, onError and onSuccess branch on kind;
 * the rest act on the payload alone. Results from RxJava singles, Retrofit calls, menus and
 * typeface loading end here and are pushed into activities, a view model's state flow or a waiting
 * coroutine continuation.
 */
package app.misc;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.A_2;
import androidx.appcompat.app.B_2;

import com.google.android.gms.internal.measurement.Q1_2;
import com.zallatix.backtrackit.R;
import com.zallatix.backtrackit.activities.ArtistPageActivity;
import com.zallatix.backtrackit.activities.PlaylistsActivity;
import com.zallatix.backtrackit.activities.TemposListActivity;
import com.zallatix.backtrackit.objects.Playlist;

import app.boundary.BoundaryUtils;
import app.boundary.InvocationProxy;
import io.reactivex.SingleObserver;
import kotlin.coroutines.Continuation;
import kotlin.KotlinNullPointerException;
import app.deferred.DeferredAction;
import io.reactivex.disposables.Disposable;
import androidx.emoji2.viewsintegration.EmojiTextViewHelper;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option.CacheKeyUpdater;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import app.files.FileStore;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.fonts.TypefaceCallback;
import app.homepage.SelectorArrayAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Invocation;
import retrofit2.Response;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import app.installation.ReportController;
import app.installation.StreamUtils;
import app.material.FocusRunnable;
import app.material.TypefaceTarget;
import app.measurement.Logger;
import app.measurement.MeasurementClient;
import app.measurement.MeasurementRuntime;
import app.menu.CascadingPopup;
import android.view.MenuItem;
import app.menu.MenuInfo;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import app.packages.PackageWrapper;
import app.packagewrappers.PackageWrappers;
import app.playlist.PlaylistUiState;
import app.playlist.PlaylistViewModel;
import app.playlist.ToastMessage;
import app.registry.EncoderEntry;
import kotlin.ResultKt;
import app.settings.AppSettings;
import app.startup.StartupConfig;
import app.support.TaggedCallback;
import app.tasks.SuccessHandler;
import app.tasks.Task;
import app.ui2.PresenterDispatcher;
import app.webkit.ProviderFactory;
import shift.DelegatingCallback;
import androidx.appcompat.widget.MenuItemHoverListener;
import app.widgets.QueryListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

import no.nordicsemi.android.support.v18.scanner.b_2;
import no.nordicsemi.android.support.v18.scanner.ScanCallback;
import no.nordicsemi.android.support.v18.scanner.q_2;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.json.JSONObject;

public class MultiHandler implements ScrollSpec, SingleObserver, QueryListener, SuccessHandler, Callback, TypefaceCallback, MenuPresenter.Callback, Encoder, MenuItemHoverListener, CacheKeyUpdater, ProviderFactory {
    /**
     * Never changes after construction; the int constructor also uses it to choose the first
     * payload.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor and kind: a view model, activity, continuation,
     * array pool, file, set, list, popup or boundary factory, among others.
     */
    public Object payload;

    /**
     * Kind 13 leaves payload null; kinds 17, 18 and 21 get a new HashSet, 8-byte ByteBuffer and
     * ArrayList for findScanner, update and getAdapterFor; any other kind shares
     * Defaults.DEFAULT_CONFIG.
     */
    public MultiHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                return;
            case 17:
                this.payload = new HashSet();
                return;
            case 18:
                this.payload = ByteBuffer.allocate(8);
                return;
            case 21:
                this.payload = new ArrayList();
                return;
            default:
                Defaults defaults = Defaults.INSTANCE;
                this.payload = Defaults.DEFAULT_CONFIG;
        }
    }

    public MultiHandler(TextView textView) {
        this.kind = 6;
        this.payload = new EmojiTextViewHelper(textView);
    }

    public MultiHandler(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public MultiHandler(MeasurementRuntime runtime) {
        this.kind = 22;
        this.payload = runtime.services;
    }

    private void logThrowable(Throwable th) {
    }

    private void handleCallback(Disposable disposable) {
    }

    private void handleCallbackRetry(Disposable disposable) {
    }

    @Override
    public boolean canHandle(String query) {
        return false;
    }

    public MultiHandler(FileStore store) {
        this.kind = 8;
        // Kind 8 names a JSON settings file in the store's root directory, which
        // readCachedSettings parses.
        this.payload = new File((File) store.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * Closing a submenu is treated as closing its root: the loop takes the first non-null entry of
     * delegate.k0 whose h is the root menu. For a submenu the delegate's p gets that entry's a,
     * the entry and the root, then s gets the entry and true; for a root menu s gets
     * allMenusAreClosing. Nothing happens when no entry matches.
     */
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
            menu = rootMenu;
        }
        B_2 delegate = (B_2) this.payload;
        A_2[] panels = delegate.k0;
        // A null k0 counts as empty, so no panel matches.
        int length = panels != null ? panels.length : 0;
        int index = 0;
        A_2 panel;
        // find the panel that shows this menu
        while (true) {
            if (index < length) {
                A_2 candidate = panels[index];
                if (candidate != null && candidate.h == menu) {
                    panel = candidate;
                    break;
                }
                index++;
            } else {
                panel = null;
                break;
            }
        }
        if (panel != null) {
            if (isSubMenu) {
                delegate.p(panel.a, panel, rootMenu);
                delegate.s(panel, true);
            } else {
                delegate.s(panel, allMenusAreClosing);
            }
        }
    }

    /**
     * Feeds the key bytes, then the value as eight big-endian bytes, into the digest; e.g. 1L adds
     * seven zero bytes followed by a 1. The shared buffer is locked so that concurrent calls can't
     * interleave. It is rewound to position 0 because putLong leaves it at 8, where a second write
     * would overflow.
     */
    @Override
    public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Long longValue = (Long) value;
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.payload;
        synchronized (byteBuffer) {
            ((ByteBuffer) this.payload).position(0);
            messageDigest.update(((ByteBuffer) this.payload).putLong(longValue.longValue()).array());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Kinds 2 and 4 ignore the subscription; any other kind adds it to the view model's
        // loader.
        switch (this.kind) {
            case 2:
            case 4:
                return;
            default:
                ((PlaylistViewModel) this.payload).loader.add(disposable);
                return;
        }
    }

    @Override
    public WebViewProviderBoundaryInterface createWebView(WebView webView) {
        return (WebViewProviderBoundaryInterface) BoundaryUtils.castTo(WebViewProviderBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).createWebView(webView));
    }

    @Override
    public String[] getFeatures() {
        return ((WebViewProviderFactoryBoundaryInterface) this.payload).getSupportedFeatures();
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        InputStream inputStream = (InputStream) data;
        ArrayPool bufferPool = (ArrayPool) this.payload;
        byte[] buffer = (byte[]) bufferPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outputStream.write(buffer, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            // Runs on every path, so the borrowed array always goes back to the pool, even when
            // opening the file fails.
            bufferPool.put(buffer);
        }
        return success;
    }

    @Override
    public Task sendCachedReports(Object obj) {
        AppSettings settings = (AppSettings) obj;
        Task task;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            task = Task.forResult(null);
        } else {
            Q1_2 holder = (Q1_2) this.payload;
            ReportController.ensureReady((ReportController) holder.B);
            ReportController controller = (ReportController) holder.B;
            controller.reports.send(controller.background.executor, null);
            controller.completion.complete(null);
            task = Task.forResult(null);
        }
        return task;
    }

    @Override
    public ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) BoundaryUtils.castTo(ProfileStoreBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getProfileStore());
    }

    @Override
    public StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryUtils.castTo(StaticsBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.payload).getStatics());
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        Window.Callback callback;
        if (menu == menu.getRootMenu()) {
            B_2 delegate = (B_2) this.payload;
            if (delegate.e0 && (callback = delegate.K.getCallback()) != null && !delegate.p0) {
                callback.onMenuOpened(108, menu);
            }
        }
        return true;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        boolean successful = response.isSuccessful();
        Continuation pending = (Continuation) this.payload;
        if (successful) {
            Object body = response.body();
            if (body == null) {
                Object tag = call.request().tag(Invocation.class);
                Intrinsics.checkNotNull(tag);
                Invocation invocation = (Invocation) tag;
                pending.resumeWith(ResultKt.createFailure(new KotlinNullPointerException("Response from " + invocation.method().getDeclaringClass().getName() + "." + invocation.method().getName() + " was null but response body type was declared as non-null")));
            } else {
                pending.resumeWith(body);
            }
        } else {
            pending.resumeWith(ResultKt.createFailure(new HttpException(response)));
        }
    }

    @Override
    public void applyTypeface(Typeface typeface) {
        TypefaceTarget target = (TypefaceTarget) this.payload;
        if (target.updateTypeface(typeface)) {
            target.refresh(false);
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        popup.handler.removeCallbacksAndMessages(menu);
    }

    @Override
    public void startUp(StartupConfig config, DelegatingCallback callback) {
        PresenterDispatcher dispatcher = new PresenterDispatcher(23, config);
        InvocationProxy configProxy = new InvocationProxy(dispatcher);
        TaggedCallback taggedCallback = new TaggedCallback(23, callback);
        InvocationProxy callbackProxy = new InvocationProxy(taggedCallback);
        ((WebViewProviderFactoryBoundaryInterface) this.payload).startUpWebView(configProxy, callbackProxy);
    }

    /**
     * Returns 0 when offset is non-negative and offset plus size is at most containerSize, or when
     * offset is negative and offset plus size exceeds containerSize. Otherwise it returns
     * whichever of offset and end minus containerSize has the smaller magnitude, and the latter on
     * ties. Example: offset 50, size 100 and container 120 give end 150; |50| against |30| gives
     * 30. Offset -20, size 50 and container 100 give end 30; |-20| against |-70| gives -20.
     */
    public float computeScrollDelta(float offset, float size, float containerSize) {
        float end = size + offset;
        boolean negative = offset < 0.0f;
        return ((!negative && end <= containerSize) || (negative && end > containerSize)) ? 0.0f : Math.abs(offset) < Math.abs(end - containerSize) ? offset : end - containerSize;
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItem item) {
        CascadingPopup popup = (CascadingPopup) this.payload;
        popup.handler.removeCallbacksAndMessages(null);
        ArrayList list = popup.showingMenus;
        int size = list.size();
        int index = 0;
        while (true) {
            if (index >= size) {
                index = -1;
                break;
            } else if (menu == ((MenuInfo) list.get(index)).menu) {
                break;
            } else {
                index++;
            }
        }
        if (index == -1) {
            return;
        }
        int nextIndex = index + 1;
        DeferredAction action = new DeferredAction(this, nextIndex < list.size() ? (MenuInfo) list.get(nextIndex) : null, item, menu, 4);
        popup.handler.postAtTime(action, menu, SystemClock.uptimeMillis() + 200);
    }

    /**
     * Returns the encoder of the first entry whose resource class is cls or a supertype of it, so
     * list order decides between overlapping entries; returns null if none match. Synchronized on
     * this handler.
     */
    public synchronized ResourceEncoder getAdapterFor(Class cls) {
        int size = ((ArrayList) this.payload).size();
        for (int i = 0; i < size; i++) {
            EncoderEntry entry = (EncoderEntry) ((ArrayList) this.payload).get(i);
            if (entry.resourceClass.isAssignableFrom(cls)) {
                return entry.encoder;
            }
        }
        return null;
    }

    @Override
    public void onError(Throwable th) {
        // Kind 2 ignores the error and kind 4 only hides the progress indicator. Other kinds
        // require a non-null error and rewrite the view model's state.
        switch (this.kind) {
            case 2:
                return;
            case 4:
                TemposListActivity temposListActivity = (TemposListActivity) this.payload;
                int initialPage = TemposListActivity.INITIAL_PAGE;
                temposListActivity.setProgressVisible(false);
                return;
            default:
                Intrinsics.checkNotNullParameter(th, "e");
                // copyWith builds each attempt from the value just read, so a state that another
                // thread writes in the meantime is not overwritten with stale fields.
                MutableStateFlow state = ((PlaylistViewModel) this.payload).state;
                Object value;
                // retry until the state update wins
                while (!state.compareAndSet(value = state.getValue(), PlaylistUiState.copyWith((PlaylistUiState) value, null, null, null, false, null, false, false, false, 495))) {
                }
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // Kind 2 loads a non-empty uri into the artist image with a fallback drawable on error and
        // swallows any exception; a null or empty uri changes nothing.
        switch (this.kind) {
            case 2:
                Uri uri = (Uri) obj;
                ArtistPageActivity artistPageActivity = (ArtistPageActivity) this.payload;
                if (uri != null) {
                    try {
                        if (!uri.toString().isEmpty()) {
                            RequestOptions options = new RequestOptions();
                            Glide.with(artistPageActivity).load(uri).apply(options).error(Glide.with(artistPageActivity).load(R.drawable.ph_artist)).into(artistPageActivity.artistImage);
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            case 4:
                ArrayList arrayList = (ArrayList) obj;
                TemposListActivity temposListActivity = (TemposListActivity) this.payload;
                int initialPage = TemposListActivity.INITIAL_PAGE;
                temposListActivity.setProgressVisible(false);
                // A null list and an empty list show different messages; only a non-empty list
                // gets a grid adapter.
                if (arrayList == null) {
                    String string = temposListActivity.getString(R.string.noTemposAvailable);
                    temposListActivity.emptyText.setText(string);
                } else if (arrayList.isEmpty()) {
                    String string2 = temposListActivity.getString(R.string.empty_tempo);
                    temposListActivity.emptyText.setText(string2);
                } else {
                    SelectorArrayAdapter adapter = new SelectorArrayAdapter(temposListActivity, R.layout.bpm_pad_layout, arrayList, 1);
                    // The list, the layout inflater service and the activity as selection are set
                    // on the adapter directly after construction.
                    adapter.items = arrayList;
                    adapter.inflater = (LayoutInflater) temposListActivity.getSystemService("layout_inflater");
                    adapter.selection = temposListActivity;
                    temposListActivity.tempoGrid.setAdapter(adapter);
                }
                return;
            default:
                Intrinsics.checkNotNullParameter((Playlist) obj, "result");
                PlaylistViewModel playlistViewModel = (PlaylistViewModel) this.payload;
                MutableStateFlow state = playlistViewModel.state;
                Object value;
                // retry until the state update wins
                while (!state.compareAndSet(value = state.getValue(), PlaylistUiState.copyWith((PlaylistUiState) value, null, null, null, false, null, false, false, false, 111))) {
                }
                // The state is rewritten before the toast is queued and the playlist is reloaded.
                playlistViewModel.startAction(new ToastMessage("Changes saved"));
                playlistViewModel.loadPlaylist();
                return;
        }
    }

    public void hideKeyboard() {
        View focusedView = (View) this.payload;
        // When no view is held there is nothing to do; otherwise the keyboard is hidden for that
        // view's window with flags 0.
        if (focusedView != null) {
            ((InputMethodManager) focusedView.getContext().getSystemService("input_method")).hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        Intrinsics.checkNotNullParameter(call, "call");
        Object failure = ResultKt.createFailure(th);
        ((Continuation) this.payload).resumeWith(failure);
    }

    @Override
    public boolean onQueryChanged(String query) {
        ((PlaylistsActivity) this.payload).onQuerySubmit(query);
        return false;
    }

    /**
     * Returns the parsed settings file, or null when the file is missing or when reading or
     * parsing throws; a thrown error is logged. The finally block also runs on the early return,
     * when the stream is still null.
     */
    public JSONObject readCachedSettings() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        JSONObject jsonObject = null;
        FileInputStream fileInputStream = null;
        try {
            File file = (File) this.payload;
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            jsonObject = new JSONObject(StreamUtils.readFully(fileInputStream));
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            StreamUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
        return jsonObject;
    }

    /**
     * Returns the wrapper in the set whose h is the callback, or is a q_2 whose a.get() returns
     * the callback. A direct match stays in the set; a q_2 match is removed before returning.
     * Removing during iteration works there because the loop ends at once. Stale q_2 entries are
     * cleared only when nothing matches.
     */
    public b_2 findScanner(ScanCallback callback) {
        HashSet hashSet = (HashSet) this.payload;
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            b_2 wrapper = (b_2) it.next();
            ScanCallback wrapped = wrapper.h;
            if (wrapped == callback) {
                return wrapper;
            }
            if ((wrapped instanceof q_2) && ((q_2) wrapped).a.get() == callback) {
                hashSet.remove(wrapper);
                return wrapper;
            }
        }
        // drop wrappers whose weakly held callback is gone
        LinkedList linkedList = new LinkedList();
        Iterator it2 = hashSet.iterator();
        while (it2.hasNext()) {
            b_2 stale = (b_2) it2.next();
            ScanCallback staleCallback = stale.h;
            if ((staleCallback instanceof q_2) && ((q_2) staleCallback).a.get() == null) {
                linkedList.add(stale);
            }
        }
        // Removal waits until the scan has finished, because changing a HashSet while its own
        // iterator is running would make the iterator fail.
        Iterator it3 = linkedList.iterator();
        while (it3.hasNext()) {
            hashSet.remove((b_2) it3.next());
        }
        return null;
    }

    /**
     * An edit-mode view or a text editor takes focus itself; otherwise the focused view under the
     * root is used, falling back to the root's content view. A FocusRunnable is posted to that
     * view only when it has window focus.
     */
    public void requestFocusOnView() {
        View view = (View) this.payload;
        if (view != null) {
            View viewRequestFocus;
            if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
                viewRequestFocus = view.getRootView().findFocus();
            } else {
                view.requestFocus();
                viewRequestFocus = view;
            }
            if (viewRequestFocus == null) {
                viewRequestFocus = view.getRootView().findViewById(android.R.id.content);
            }
            if (viewRequestFocus != null && viewRequestFocus.hasWindowFocus()) {
                viewRequestFocus.post(new FocusRunnable(viewRequestFocus, 1));
            }
        }
    }

    /**
     * True only when the com.android.vending package, looked up with flag 128, has a versionCode
     * at or above the fixed threshold. A missing package wrapper or any exception from the lookup
     * is logged to the client's error channel and gives false. checkInitialized runs on the logger
     * before each log.
     */
    public boolean isPlayStoreCompatible() {
        MeasurementClient client = (MeasurementClient) this.payload;
        try {
            PackageWrapper packageWrapper = PackageWrappers.get(client.context);
            if (packageWrapper == null) {
                Logger logger = client.logger;
                MeasurementClient.checkInitialized(logger);
                logger.errorChannel.log("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return packageWrapper.getPackageInfo(128, "com.android.vending").versionCode >= 80837300;
        } catch (Exception e) {
            Logger logger = client.logger;
            MeasurementClient.checkInitialized(logger);
            logger.errorChannel.logValue(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
