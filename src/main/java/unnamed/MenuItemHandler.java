package unnamed;

import com.galtevia.forecast.map.data.OverlayParameterType;
import com.galtevia.map.menu.popupmenu.PopupMenuItem;

import kotlin.jvm.functions.Function1;

/**
 * What a map shortcut's popup menu does with the item chosen in it (the caller passes the binding
 * of the shortcuts and a {@code kind}):
 * <ul>
 * <li>0: the forecast parameter chosen in the parameter menu (NotificationParams kind 24) becomes
 * the map's primary overlay; the popup closes.</li>
 * </ul>
 */
public final class MenuItemHandler implements Function1 {
    public final Object target;
    public final byte kind;

    public MenuItemHandler(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object chosen) {
        switch (kind) {
            case 0: {
                AccountBinding binding = (AccountBinding) target;
                OverlayParameterType parameter = (OverlayParameterType) ((PopupMenuItem) chosen).getValue();
                ((MapOverlayViewModel) binding.viewModel).primaryOverlay.setValue(parameter);
                return Boolean.TRUE;
            }
            default:
                throw new IllegalStateException("MenuItemHandler: no role of kind " + kind);
        }
    }
}
