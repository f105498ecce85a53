/*
 * The device console (stubs/start): the app under Robolectric, started from its launcher activity as a phone would,
 * driven one command a line from standard input; each action is answered with what the screen then shows.
 * <pre>
 *   screen           the top activity, its visible fragments, dialogs or popups, the visible views
 *   tap ID|TEXT      a view by id name, or by shown text or content description
 *   type ID TEXT     (a DatePicker: TEXT is YYYY-MM-DD)   row ID N (item N from 0 of a RecyclerView or AdapterView)
 *   menu ID|TITLE    an options, toolbar or bottom navigation menu item
 *   scroll ID        a finger drags a list (RecyclerView, scroll view) up to its end, so the next page loads
 *   pull ID          a finger pulls a SwipeRefreshLayout down until it refreshes
 *   seek ID N        a finger drags a SeekBar's thumb to progress N
 *   network on|off   the phone's connectivity (sticky CONNECTIVITY_ACTION broadcast)
 *   launch           the app started again from the launcher, in the same run
 *   dialog positive|negative|neutral   back   shot FILE.png   quit (or end of input)
 * </pre>
 * main() first starts the replacement server (stubs/server) unless -Dbackend.url is given. Not a test: it compiles
 * with the tests (stubs/device is a test source root); its name matches none of Surefire's includes. Support-library
 * classes (fragments, RecyclerView, toolbars) are used by reflection: javac compiles the tests without them.
 */
package tech.lorririx.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.*;
import android.content.res.Resources;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import io.reactivex.Scheduler;
import io.reactivex.disposables.*;
import io.reactivex.plugins.RxJavaPlugins;
import java.io.*;
import java.lang.reflect.*;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceConsole {
  public static void main(String[] args) throws Exception {
    if (System.getProperty("backend.url") == null) {
      System.setProperty("backend.url", tech.lorririx.server.StubServer.start(0).url());
    }
    System.out.println("backend.url=" + System.getProperty("backend.url"));
    Result result = new JUnitCore().run(DeviceConsole.class);
    result.getFailures().forEach(f -> System.err.println("device console failed: " + f.getTrace()));
    System.out.flush();
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  private static final long POLL_MS = 50, QUIET_MS = 200, TIMEOUT_MS = 15000;
  private static final Set<String> DECOR_IDS = Set.of("android:content", "action_bar_root", "decor_content_parent",
      "action_bar_container", "parentPanel", "topPanel", "contentPanel", "customPanel", "buttonPanel", "scrollView", "title_template");
  /** Rx tasks due within 3 s (longer delays are timeouts), until they have run or are disposed. */
  private static final Map<Runnable, Disposable> RX_TASKS = new ConcurrentHashMap<>();

  /** An activity on the back stack, with what started it (for onActivityResult). */
  private record Entry(ActivityController<? extends Activity> controller, Intent request, int code, Entry caller) {
    Activity activity() {
      return controller.get();
    }
  }

  private final PrintStream out = System.out;
  private final Application app = RuntimeEnvironment.getApplication();
  private final PackageManager pm = app.getPackageManager();
  private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
  private final Deque<Entry> stack = new ArrayDeque<>(); // first = top
  private final Set<Entry> stopped = new HashSet<>();
  private final Map<View, Object> pages = new WeakHashMap<>(); // the page each WebView was last reported loaded
  private final String appPrefix = app.getClass().getName().replaceAll("^(\\w+\\.\\w+\\.).*", "$1");
  private final Set<Thread> baseline = new HashSet<>(Thread.getAllStackTraces().keySet());
  private int toasts;
  private final Set<Object> answeredPermissions = Collections.newSetFromMap(new IdentityHashMap<>());

  @Test
  public void run() throws Exception {
    RxJavaPlugins.setIoSchedulerHandler(DeviceConsole::watched);
    RxJavaPlugins.setComputationSchedulerHandler(DeviceConsole::watched);
    RxJavaPlugins.setNewThreadSchedulerHandler(DeviceConsole::watched);
    RxJavaPlugins.setSingleSchedulerHandler(DeviceConsole::watched);
    RxJavaPlugins.setErrorHandler(e -> report("uncaught in RxJava", e));
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> report("uncaught in thread " + t.getName(), e));
    out.println("application " + app.getClass().getName() + ", SDK " + android.os.Build.VERSION.SDK_INT);
    if (!launch()) {
      return;
    }
    settle();
    screen();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    boolean echo = System.console() == null;
    for (String line; ; ) {
      if (!echo) {
        out.print("> ");
        out.flush();
      }
      if ((line = in.readLine()) == null || (line = line.trim()).equals("quit")) {
        break;
      } else if (line.isEmpty() || line.startsWith("#")) {
        continue;
      } else if (echo) {
        out.println("> " + line);
      }
      String[] words = line.split("\\s+", 3);
      try {
        if (!command(words[0], words.length > 1 ? words[1] : "", words.length > 2 ? words[2] : "")) {
          continue; // nothing was done to the app
        }
      } catch (Throwable t) {
        report(words[0] + " failed", t);
      }
      settle();
      screen();
    }
    out.println("bye");
  }

  /** Runs a command; returns whether it acted on the app (then the console waits and shows the screen). */
  private boolean command(String cmd, String arg, String rest) throws Exception {
    String key = (arg + " " + rest).trim();
    switch (cmd) {
      case "screen" -> screen();
      case "shot" -> shot(new File(key.isEmpty() ? "screen.png" : key));
      case "back" -> {
        return back();
      }
      case "tap" -> {
        View v = find(key);
        return v != null && tap(v);
      }
      case "type" -> {
        View v = find(arg);
        if (v instanceof ViewGroup && !(v instanceof TextView)) { // a compound field: its text input
          v = visibleViews(v).stream().filter(EditText.class::isInstance).findFirst().orElse(v);
        }
        if (v instanceof DatePicker picker) { // TEXT is YYYY-MM-DD, as a finger would set the picker's calendar
          String[] date = rest.trim().split("-");
          picker.updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
          out.println("set " + describe(v) + " to " + picker.getYear() + "-" + (picker.getMonth() + 1) + "-" + picker.getDayOfMonth());
          return true;
        }
        if (v instanceof TextView text) {
          v.requestFocus();
          text.setText(rest);
          if (v instanceof EditText edit) {
            edit.setSelection(rest.length());
          }
          out.println("typed into " + describe(v));
          return true;
        }
        out.println(v == null ? "" : "! not a text input: " + describe(v));
      }
      case "row" -> {
        return row(arg, Integer.parseInt(rest.trim()));
      }
      case "menu" -> {
        return menu(key);
      }
      case "dialog" -> {
        return dialog(arg);
      }
      case "scroll" -> { // to the list's end, a drag at a time; a page it loads comes in while the console waits
        View v = find(key);
        for (int i = 0; v != null && v.canScrollVertically(1) && i < 100; i++) {
          drag(v, v.getWidth() / 2f, v.getHeight() * 3 / 4f, v.getWidth() / 2f, v.getHeight() / 4f);
        }
        out.println(v == null ? "" : "scrolled " + describe(v) + " to its end");
        return v != null;
      }
      case "pull" -> { // drags down until it refreshes: a list under it first goes back to its top
        View v = find(key);
        for (int i = 0; v != null && i < 100 && (i == 0 || Boolean.FALSE.equals(call(v, "isRefreshing"))); i++) {
          drag(v, v.getWidth() / 2f, v.getHeight() / 4f, v.getWidth() / 2f, v.getHeight() * 3 / 4f);
        }
        if (v == null) {
          return false;
        }
        List<View> animated = visibleViews(v).stream().filter(c -> c.getAnimation() != null).toList();
        looper.idleFor(Duration.ofMillis(500)); // Robolectric runs view animations but tells no view that its own ended,
        Method ended = View.class.getDeclaredMethod("onAnimationEnd"); // as drawing does: then the spinner refreshes
        ended.setAccessible(true);
        for (View c : animated) {
          if (c.getAnimation() == null) {
            ended.invoke(c);
          }
        }
        out.println("pulled down " + describe(v));
        return true;
      }
      case "seek" -> {
        View v = find(arg);
        if (!(v instanceof AbsSeekBar bar) || !v.isEnabled()) {
          out.println(v == null ? "" : "! not an enabled seek bar: " + describe(v));
          return false;
        }
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float range = Math.max(1, bar.getMax() - bar.getMin());
        drag(bar, bar.getPaddingLeft() + width * (bar.getProgress() - bar.getMin()) / range, bar.getHeight() / 2f,
            bar.getPaddingLeft() + width * (Integer.parseInt(rest.trim()) - bar.getMin()) / range, bar.getHeight() / 2f);
        out.println("dragged " + describe(bar) + " to " + bar.getProgress() + " (" + bar.getMin() + ".." + bar.getMax() + ")");
        return true;
      }
      case "network" -> { // the app is told as Android tells it: a sticky CONNECTIVITY_ACTION broadcast
        if (!List.of("on", "off").contains(arg)) {
          out.println("! network on|off");
          return false;
        }
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(arg.equals("off") ? null
            : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
            .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, arg.equals("off")));
        out.println("network " + arg);
        return true;
      }
      case "launch" -> {
        return launch();
      }
      default -> out.println("! unknown command " + cmd + ": screen | tap ID | type ID TEXT | row ID N | menu ID"
          + " | scroll ID | pull ID | seek ID N | network on|off | launch | dialog positive|negative|neutral | back | shot FILE.png | quit");
    }
    return false;
  }

  // ---- activities and services, as Android would run them ----

  /** Starts the MAIN/LAUNCHER activity in a new task, as the launcher does; false if the manifest has none. */
  private boolean launch() throws Exception {
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    List<ResolveInfo> launchers = pm.queryIntentActivities(main, 0);
    if (launchers.isEmpty()) {
      out.println("! no MAIN/LAUNCHER activity in the manifest");
      return false;
    }
    ActivityInfo launcher = launchers.get(0).activityInfo;
    start(main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), -1);
    return true;
  }

  private void start(Intent intent, int code) throws Exception {
    ResolveInfo resolved = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY); // explicit or by the manifest's filters
    ActivityInfo info = resolved == null ? null : resolved.activityInfo;
    if (info == null || !info.packageName.equals(app.getPackageName())) {
      out.println("  [no activity of the app for " + describe(intent) + "]");
      return;
    }
    String name = info.name;
    boolean clearTask = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
        && stack.stream().anyMatch(e -> e.activity().getClass().getName().equals(name));
    for (Entry e : stack) { // top first; CLEAR_TOP finishes down to the instance of the class started
      if (clearTask || clearTop) {
        e.activity().finish();
        clearTop &= !e.activity().getClass().getName().equals(name);
      }
    }
    out.println("  [started " + name + (intent.getComponent() == null ? " for " + describe(intent) : "")
        + (clearTask ? ", clearing the task" : "") + (stack.isEmpty() ? " (launcher)" : "") + "]");
    Entry below = stack.peek();
    boolean pause = below != null && !stopped.contains(below);
    if (pause) {
      below.controller().pause();
    }
    Intent launch = new Intent(intent).setComponent(new ComponentName(info.packageName, name));
    Entry entry = new Entry(Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), launch), intent, code, below);
    stack.push(entry);
    try {
      entry.controller().setup();
    } catch (Throwable t) {
      report(name + " failed to start", t);
      stack.remove(entry);
      if (pause) {
        below.controller().resume();
      }
      return;
    }
    if (pause) {
      stopped.add(below);
      below.controller().stop();
    }
  }

  private void startService(Intent intent) {
    ResolveInfo resolved = pm.resolveService(intent, 0);
    String name = resolved == null ? null : resolved.serviceInfo.name;
    out.println(name == null ? "  [no service of the app for " + describe(intent) + "]" : "  [service " + name + "]");
    try {
      Class<?> cls = name == null ? Object.class : Class.forName(name);
      if (IntentService.class.isAssignableFrom(cls)) { // runs onHandleIntent here, on the main thread
        Robolectric.buildIntentService(cls.asSubclass(IntentService.class), intent).create().handleIntent().destroy();
      } else if (Service.class.isAssignableFrom(cls)) {
        Robolectric.buildService(cls.asSubclass(Service.class), intent).create().startCommand(0, 1);
      }
    } catch (Throwable t) {
      report("service " + name, t);
    }
  }

  private void finished(Entry e) {
    boolean wasTop = stack.peek() == e, running = !e.activity().isDestroyed(), wasStopped = stopped.remove(e);
    stack.remove(e);
    out.println("  [finished " + e.activity().getClass().getName() + "]");
    if (running && !wasStopped) {
      e.controller().pause();
    }
    Entry top = stack.peek();
    if (wasTop && top != null) {
      if (e.code() >= 0 && e.caller() == top) {
        shadowOf(top.activity()).receiveResult(e.request(), shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
      }
      stopped.remove(top);
      top.controller().restart().resume().topActivityResumed(true);
    }
    if (running) {
      (wasStopped ? e.controller() : e.controller().stop()).destroy();
    }
    if (stack.isEmpty()) {
      out.println("  [no activity left: the app is closed]");
    }
  }

  /** Starts what the app asked to start, drops finished activities, shows toasts; returns whether anything moved. */
  private boolean follow() throws Exception {
    ShadowApplication shadowApp = shadowOf(app);
    List<IntentForResult> started = new ArrayList<>();
    for (IntentForResult next; (next = shadowApp.getNextStartedActivityForResult()) != null; ) {
      started.add(0, next); // handed out newest first
    }
    shadowApp.clearNextStartedActivities();
    boolean moved = !started.isEmpty();
    for (IntentForResult next : started) {
      start(next.intent, next.requestCode);
    }
    for (Intent service; (service = shadowApp.getNextStartedService()) != null; moved = true) {
      startService(service);
    }
    for (Entry e : new ArrayList<>(stack)) {
      if (e.activity().isFinishing() || e.activity().isDestroyed()) {
        finished(e);
        moved = true;
      }
    }
    Entry top = stack.peek();
    ShadowActivity.PermissionsRequest asked = top == null ? null : shadowOf(top.activity()).getLastRequestedPermission();
    if (asked != null && answeredPermissions.add(asked)) { // the system's permission dialog, answered Allow
      shadowApp.grantPermissions(asked.requestedPermissions);
      out.println("  [permissions allowed: " + String.join(", ", asked.requestedPermissions) + "]");
      top.activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
      moved = true;
    }
    for (; toasts < ShadowToast.shownToastCount(); toasts++) {
      out.println("  [toast \"" + ShadowToast.getTextOfLatestToast() + "\"]");
    }
    return moved;
  }

  private static String describe(Intent intent) {
    return intent.getData() != null ? intent.getDataString()
        : intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent);
  }

  // ---- waiting for the app ----

  private static Scheduler watched(Scheduler scheduler) {
    return new Scheduler() {
      @Override
      public Worker createWorker() {
        Worker worker = scheduler.createWorker();
        return new Worker() {
          @Override
          public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (unit.toMillis(delay) > 3000) {
              return worker.schedule(run, delay, unit);
            }
            Runnable[] task = new Runnable[1];
            task[0] = () -> {
              try {
                run.run();
              } finally {
                RX_TASKS.remove(task[0]);
              }
            };
            RX_TASKS.put(task[0], Disposables.empty());
            Disposable disposable = worker.schedule(task[0], delay, unit);
            RX_TASKS.replace(task[0], disposable);
            return disposable;
          }

          @Override
          public void dispose() {
            worker.dispose();
          }

          @Override
          public boolean isDisposed() {
            return worker.isDisposed();
          }
        };
      }
    };
  }

  /**
   * Runs the main looper, its clock following the wall clock, and follows activities, until for QUIET_MS nothing
   * moved, no Rx task is due and no thread the app started is running or sleeping (or TIMEOUT_MS passed).
   */
  private void settle() throws InterruptedException {
    long start = System.currentTimeMillis();
    for (long quietSince = start, now = start; ; now = System.currentTimeMillis()) {
      boolean moved = false;
      try {
        looper.idleFor(Duration.ofMillis(POLL_MS));
        moved = follow() | loadPages();
      } catch (Throwable t) {
        report("error", t);
      }
      RX_TASKS.values().removeIf(Disposable::isDisposed);
      List<String> busy = new ArrayList<>();
      Thread.getAllStackTraces().forEach((t, frames) -> {
        if (!baseline.contains(t) && t != Thread.currentThread() && frames.length > 0 // none: the RenderThread
            && (t.getState() == Thread.State.RUNNABLE || t.getState() == Thread.State.TIMED_WAITING && frames[0].getMethodName().startsWith("sleep"))
            && !t.getName().equals("Attach Listener") && Arrays.stream(frames).map(StackTraceElement::getClassName)
                .noneMatch(c -> c.startsWith("tech.lorririx.server.") || c.startsWith("sun.net.httpserver."))) {
          busy.add(t.getName());
        }
      });
      if (!RX_TASKS.isEmpty()) {
        busy.add(RX_TASKS.size() + " Rx task(s)");
      }
      if (moved || !busy.isEmpty() || !looper.isIdle()) {
        quietSince = now;
      } else if (now - quietSince >= QUIET_MS) {
        return;
      }
      if (now - start > TIMEOUT_MS) {
        out.println("  (still busy after " + TIMEOUT_MS / 1000 + " s: " + busy + ")");
        return;
      }
      Thread.sleep(POLL_MS);
    }
  }

  /** Prints an error with the app's own stack frames. */
  private void report(String what, Throwable t) {
    synchronized (out) {
      out.println("! " + what + ": " + t);
      for (Throwable c = t; c != null; c = c.getCause() == c ? null : c.getCause()) {
        if (c != t) {
          out.println("!   caused by " + c);
        }
        Arrays.stream(c.getStackTrace()).map(String::valueOf)
            .filter(f -> f.startsWith(appPrefix) && !f.startsWith(DeviceConsole.class.getPackageName()))
            .limit(8).forEach(f -> out.println("!     at " + f));
      }
    }
  }

  // ---- windows and views ----

  /** The top activity's window, then the windows of that activity above it (dialogs, popups). */
  private List<View> windows() {
    if (stack.isEmpty()) {
      return List.of();
    }
    Activity top = stack.peek().activity();
    List<View> roots = new ArrayList<>(List.of(top.getWindow().getDecorView()));
    WindowManagerGlobal global = WindowManagerGlobal.getInstance();
    for (String name : global.getViewRootNames()) {
      View root = global.getRootView(name);
      if (!roots.contains(root) && root.isShown() && owner(root) == top) {
        roots.add(root);
      }
    }
    return roots;
  }

  /** The activity a window belongs to, from the context of its root view or of the first views in it. */
  private static Activity owner(View root) {
    for (View v = root; v != null; v = v instanceof ViewGroup g && g.getChildCount() > 0 ? g.getChildAt(0) : null) {
      for (Context c = v.getContext(); c != null; c = c instanceof ContextWrapper w ? w.getBaseContext() : null) {
        if (c instanceof Activity a) {
          return a;
        }
      }
    }
    return null;
  }

  /** Collects the visible views under v with their depth in the dump (-1: decor only, not printed). */
  private void visible(View v, int depth, List<View> views, List<Integer> depths) {
    if (v.getVisibility() != View.VISIBLE || v.getRootView().getWidth() > 0 && !v.getGlobalVisibleRect(new Rect()) && !(v instanceof android.webkit.WebView)) {
      return;
    }
    boolean printed = describe(v) != null;
    views.add(v);
    depths.add(printed ? depth : -1);
    for (int i = 0; v instanceof ViewGroup g && i < g.getChildCount(); i++) {
      visible(g.getChildAt(i), printed ? depth + 1 : depth, views, depths);
    }
  }

  private List<View> visibleViews(View root) {
    List<View> views = new ArrayList<>();
    visible(root, 0, views, new ArrayList<>());
    return views;
  }

  private void screen() throws Exception {
    if (stack.isEmpty()) {
      out.println("(no activity: the app is closed)");
      return;
    }
    Activity a = stack.peek().activity();
    out.println("activity " + a.getClass().getName() + " \"" + a.getTitle() + "\"");
    fragments(call(a, "getSupportFragmentManager"), "  ");
    for (View root : windows()) {
      if (root != a.getWindow().getDecorView()) {
        boolean dialog = ((WindowManager.LayoutParams) root.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION;
        out.println(dialog ? "dialog" : "popup");
      }
      List<View> views = new ArrayList<>();
      List<Integer> depths = new ArrayList<>();
      visible(root, 1, views, depths);
      for (int i = 0; i < views.size(); i++) {
        if (depths.get(i) < 0) {
          continue;
        }
        String indent = "  ".repeat(depths.get(i));
        out.println(indent + describe(views.get(i)));
        Menu menu = menuOf(views.get(i));
        for (int j = 0; menu != null && j < menu.size(); j++) {
          MenuItem item = menu.getItem(j);
          out.println(indent + "  menu item " + idName(item.getItemId()) + " \"" + item.getTitle() + "\"" + (item.isChecked() ? " checked" : "")
              + (item.isEnabled() ? "" : " disabled") + (item.isVisible() ? "" : " hidden"));
        }
      }
    }
  }

  private void fragments(Object manager, String indent) throws Exception {
    for (Object f : manager == null ? List.of() : (List<?>) call(manager, "getFragments")) {
      if (f != null && Boolean.TRUE.equals(call(f, "isVisible"))) {
        out.println(indent + "fragment " + f.getClass().getName());
        fragments(call(f, "getChildFragmentManager"), indent + "  ");
      }
    }
  }

  /** A view's line in the dump: class, #id, "text", state; null for decor only (no id, no text, no label). */
  private String describe(View v) {
    String id = idName(v.getId());
    CharSequence text = v instanceof TextView t ? t.getText() : v instanceof android.webkit.WebView web ? pageText(web) : null;
    CharSequence desc = v.getContentDescription();
    if ((id == null || DECOR_IDS.contains(id) && v instanceof ViewGroup) && text == null && (desc == null || desc.length() == 0)) {
      return null;
    }
    Class<?> c = v.getClass();
    while (c.getSimpleName().isEmpty()) {
      c = c.getSuperclass();
    }
    StringBuilder sb = new StringBuilder(c.getSimpleName()).append(id == null ? "" : " #" + id);
    if (v instanceof TextView t && text.length() == 0 && t.getHint() != null) {
      sb.append(" hint=\"").append(t.getHint()).append('"');
    } else if (text != null) {
      sb.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
    }
    if (desc != null && desc.length() > 0 && (text == null || text.length() == 0)) {
      sb.append(" desc=\"").append(desc).append('"');
    }
    if (v instanceof Checkable checkable) {
      sb.append(checkable.isChecked() ? " checked" : " unchecked");
    }
    return sb.append(v.isEnabled() ? "" : " disabled").append(v.isFocused() ? " focused" : "").toString();
  }

  /** The text of the page a WebView was given, without its markup. */
  private static String pageText(android.webkit.WebView web) {
    ShadowWebView shadow = shadowOf(web);
    String html = shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL().data
        : shadow.getLastLoadData() != null ? shadow.getLastLoadData().data : shadow.getLastLoadedUrl();
    return html == null ? null : html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
  }

  private String idName(int id) {
    try {
      Resources res = app.getResources();
      return id == View.NO_ID || (id >>> 24) == 0 ? null
          : ("android".equals(res.getResourcePackageName(id)) ? "android:" : "") + res.getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      return null;
    }
  }

  /** Robolectric's WebView loads nothing: each page the app gives one is reported loaded to the app. */
  private boolean loadPages() {
    boolean loaded = false;
    Deque<View> views = new ArrayDeque<>(windows()); // hidden ones too: a page may show once loaded
    while (!views.isEmpty()) {
      View v = views.pop();
      if (v instanceof android.webkit.WebView web) {
        ShadowWebView shadow = shadowOf(web);
        Object page = Objects.requireNonNullElse(shadow.getLastLoadDataWithBaseURL(), Objects.requireNonNullElse(shadow.getLastLoadData(), ""));
        if (!page.equals("") && pages.put(web, page) != page) {
          shadow.getWebViewClient().onPageStarted(web, null, null);
          shadow.getWebViewClient().onPageFinished(web, null);
          loaded = true;
        }
      } else if (v instanceof ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
          views.push(group.getChildAt(i));
        }
      }
    }
    return loaded;
  }

  /** A visible view by id name, else by shown text or content description; the top window first. */
  private View find(String key) {
    List<View> roots = windows();
    for (int pass = 0; pass < 2; pass++) {
      for (int i = roots.size() - 1; i >= 0; i--) {
        for (View v : visibleViews(roots.get(i))) {
          String id = idName(v.getId());
          CharSequence text = v instanceof TextView t ? t.getText() : v.getContentDescription();
          if (pass == 0 ? key.equals(id) || ("android:" + key).equals(id) : text != null && key.equalsIgnoreCase(text.toString().trim())) {
            return v;
          }
        }
      }
    }
    for (int i = roots.size() - 1; i >= 0; i--) { // shown below the fold: scrolled into view, as a finger would
      View v = shownById(roots.get(i), key);
      if (v != null) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        looper.idleFor(Duration.ofMillis(POLL_MS));
        out.println("scrolled to " + describe(v));
        return v;
      }
    }
    out.println("! no visible view with id or text \"" + key + "\"");
    return null;
  }

  /** A shown view (itself and its parents visible) with that id name under root, on screen or not. */
  private View shownById(View root, String key) {
    if (root.isShown() && (key.equals(idName(root.getId())) || ("android:" + key).equals(idName(root.getId())))) {
      return root;
    }
    for (int i = 0; root instanceof ViewGroup g && i < g.getChildCount(); i++) {
      View v = shownById(g.getChildAt(i), key);
      if (v != null) {
        return v;
      }
    }
    return null;
  }

  /** Taps as a finger would: the first clickable view from target up, or the list item it sits in. */
  private boolean tap(View target) {
    for (View v = target; v != null; v = v.getParent() instanceof View parent ? parent : null) {
      if (v.isClickable() || v.getParent() instanceof AdapterView && !(v.getParent() instanceof AbsSpinner)) {
        if (!v.isEnabled()) {
          out.println("! disabled: " + describe(v));
          return false;
        }
        out.println("tapped " + Objects.requireNonNullElse(describe(target), target.getClass().getSimpleName()));
        if (v.isClickable()) {
          v.performClick();
        } else {
          AdapterView<?> list = (AdapterView<?>) v.getParent();
          int position = list.getPositionForView(v);
          list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
        return true;
      }
    }
    View inside = visibleViews(target).stream().filter(View::isClickable).findFirst().orElse(null); // a compound view
    if (inside != null && inside != target) {
      return tap(inside);
    }
    out.println("! nothing clickable at " + describe(target));
    return false;
  }

  /** A finger on the window at v's points (x0, y0) to (x1, y1): down, ten moves 16 ms apart, up. */
  private static void drag(View v, float x0, float y0, float x1, float y1) {
    int[] at = new int[2];
    v.getLocationInWindow(at);
    long down = SystemClock.uptimeMillis();
    for (int i = 0; i <= 11; i++) {
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 11 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      float f = Math.min(i, 10) / 10f;
      float x = at[0] + x0 + (x1 - x0) * f, y = at[1] + y0 + (y1 - y0) * f;
      v.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 16L * Math.min(i, 10), action, x, y, 0));
    }
  }

  private boolean row(String key, int n) throws Exception {
    View list = find(key);
    Object adapter = list instanceof AdapterView<?> av ? av.getAdapter() : list == null ? null : call(list, "getAdapter");
    Object count = adapter == null ? null : call(adapter, adapter instanceof Adapter ? "getCount" : "getItemCount");
    if (!(count instanceof Integer size) || n < 0 || n >= size) {
      out.println(list == null ? "" : "! " + describe(list) + " has " + (count == null ? "no" : count) + " items");
      return false;
    } else if (list instanceof AbsSpinner spinner) {
      spinner.setSelection(n);
      out.println("selected item " + n + " of " + describe(list));
      return true;
    } else if (list instanceof AdapterView<?> av) {
      av.setSelection(n);
    } else {
      call(list, "scrollToPosition", n);
    }
    looper.idleFor(Duration.ofMillis(POLL_MS)); // lays the list out at that position
    for (View item : visibleViews(list)) {
      if (item.getParent() == list && Integer.valueOf(n).equals(list instanceof AdapterView<?> av
          ? av.getPositionForView(item) : call(list, "getChildAdapterPosition", item))) {
        out.print("row " + n + ": ");
        return tap(item.isClickable() || list instanceof AdapterView
            ? item : visibleViews(item).stream().filter(View::isClickable).findFirst().orElse(item));
      }
    }
    out.println("! item " + n + " of " + describe(list) + " is not shown");
    return false;
  }

  /** The menu a view holds: toolbars (the action bar too), bottom navigation and navigation views. */
  private static Menu menuOf(View v) {
    try { // an ActionMenuView shows its toolbar's menu
      return v.getClass().getSimpleName().contains("ActionMenuView") ? null : call(v, "getMenu") instanceof Menu m ? m : null;
    } catch (Exception e) {
      return null;
    }
  }

  private boolean menu(String key) throws Exception {
    int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
    List<View> roots = windows();
    for (int i = roots.size() - 1; i >= 0; i--) {
      for (View holder : visibleViews(roots.get(i))) {
        Menu menu = menuOf(holder);
        MenuItem item = menu == null || id == 0 ? null : menu.findItem(id);
        for (int j = 0; menu != null && item == null && j < menu.size(); j++) {
          item = key.equalsIgnoreCase(String.valueOf(menu.getItem(j).getTitle())) ? menu.getItem(j) : null;
        }
        if (item == null) {
          continue;
        }
        out.println((item.isEnabled() ? "menu " : "! disabled: menu ") + idName(item.getItemId()) + " \"" + item.getTitle() + "\"");
        View itemView = holder.findViewById(item.getItemId()); // a bottom navigation item has its own view
        if (item.isEnabled() && itemView != null && itemView != holder && itemView.isClickable()) {
          itemView.performClick();
        } else if (item.isEnabled()) {
          menu.performIdentifierAction(item.getItemId(), 0);
        }
        return item.isEnabled();
      }
    }
    if (id == 0 || stack.isEmpty()) {
      out.println("! no menu item " + key);
      return false;
    }
    out.println("menu " + key + " (no menu on screen holds it: given to the activity)");
    shadowOf(stack.peek().activity()).clickMenuItem(id);
    return true;
  }

  private boolean dialog(String which) {
    int button = List.of("positive", "negative", "neutral").indexOf(which) + 1;
    List<View> roots = windows();
    View v = button == 0 || roots.size() < 2 ? null : visibleViews(roots.get(roots.size() - 1)).stream()
        .filter(b -> ("android:button" + button).equals(idName(b.getId()))).findFirst().orElse(null);
    if (v == null) {
      out.println(button == 0 ? "! dialog positive|negative|neutral" : "! no dialog with a " + which + " button");
    }
    return v != null && tap(v);
  }

  /** The back key to the top window; an activity that does not take it gets onBackPressed(). */
  private boolean back() {
    List<View> roots = windows();
    if (roots.isEmpty()) {
      out.println("! no window");
      return false;
    }
    out.println("back");
    View top = roots.get(roots.size() - 1);
    long now = SystemClock.uptimeMillis();
    boolean handled = top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        | top.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    if (!handled && roots.size() == 1) {
      stack.peek().activity().onBackPressed();
    }
    return true;
  }

  /** Draws the activity's window, then the windows above it (placed by gravity, dimming behind), to a PNG. */
  private void shot(File file) throws Exception {
    List<View> roots = windows();
    if (roots.isEmpty() || roots.get(0).getWidth() <= 0) {
      out.println("! nothing on screen");
      return;
    }
    Rect screen = new Rect(0, 0, roots.get(0).getWidth(), roots.get(0).getHeight());
    Bitmap bitmap = Bitmap.createBitmap(screen.width(), screen.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    for (View root : roots) {
      root.jumpDrawablesToCurrentState(); // state animations (a check mark) do not advance here
      Rect frame = new Rect(screen);
      if (root != roots.get(0) && root.getLayoutParams() instanceof WindowManager.LayoutParams lp) {
        if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
          canvas.drawColor(Color.argb(Math.round(255 * lp.dimAmount), 0, 0, 0));
        }
        Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getWidth(), root.getHeight(), screen, lp.x, lp.y, frame);
      }
      int saved = canvas.save();
      canvas.translate(frame.left, frame.top);
      root.draw(canvas);
      canvas.restoreToCount(saved);
    }
    if (file.getAbsoluteFile().getParentFile() != null) {
      file.getAbsoluteFile().getParentFile().mkdirs();
    }
    try (FileOutputStream os = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    out.println("wrote " + file + " (" + screen.width() + "x" + screen.height() + ")");
  }

  /** Calls a public method by name and number of arguments, declared in a public class. */
  private static Object call(Object o, String name, Object... args) throws Exception {
    for (Class<?> c = o.getClass(); c != null; c = c.getSuperclass()) {
      for (Method m : Modifier.isPublic(c.getModifiers()) ? c.getDeclaredMethods() : new Method[0]) {
        if (m.getName().equals(name) && m.getParameterCount() == args.length && Modifier.isPublic(m.getModifiers())) {
          try {
            return m.invoke(o, args);
          } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
          }
        }
      }
    }
    return null;
  }
}
