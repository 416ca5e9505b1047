package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.SerialDisposable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * A popup menu of the map (overlay, particle and marker choices): the items a subclass builds
 * (PopupMenuItem rows of listitem_map_menu_popup), shown in a list under an anchor view. A chosen
 * item goes to the caller's function; when it answers true the popup closes. {@link #target} holds
 * the subscription to the chosen items while the popup is open (PopupDismissListener clears it).
 */
public abstract class BaseMenuBuilder {
    public final Object context;
    public final Object target = new SerialDisposable();

    protected BaseMenuBuilder(Context context) {
        this.context = context;
    }

    /** The rows of the menu (PopupMenuItem). Subclasses override this or {@link #buildItems}. */
    public ArrayList buildMenuItems() {
        return buildItems();
    }

    /** The same rows, under the name some menus give it. */
    public ArrayList buildItems() {
        return buildMenuItems();
    }

    public final void show(View anchor, Function1 onItemSelected) {
        Context context = (Context) this.context;
        WarningAdapter adapter = new WarningAdapter(context);
        adapter.items = buildMenuItems();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        int width = (int) (Resources.getSystem().getDisplayMetrics().density * 280.0f);
        PopupWindow popup = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(new PopupDismissListener(this));
        ((SerialDisposable) this.target).set(((Observable) adapter.host).subscribe(item -> {
            Object close = onItemSelected.invoke((PopupMenuItem) item);
            if (Boolean.TRUE.equals(close)) {
                popup.dismiss();
            }
        }));
        popup.showAsDropDown(anchor);
    }
}
