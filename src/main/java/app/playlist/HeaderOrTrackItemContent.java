/*
 * Renders one row of a lazy list whose entries are headers or tracks. Given the item scope, index,
 * composer and changed bits, it reads the entry at that index. It then draws either a styled title
 * followed by a divider, or a song row followed by a divider.
 */
package app.playlist;

import kotlin.jvm.functions.Function1;
import functions.Function4;
import intrinsics.FunctionBase;
import kotlin.Unit;
import material.Dividers;
import material.Texts;
import material.Typography;
import material.TypographyLocal;
import resources.ColorResources;
import runtime.Composer;
import errors.UnhandledCaseException;
import text.CustomTypography;

import java.util.List;

public final class HeaderOrTrackItemContent extends FunctionBase implements Function4 {
    public final List items;
    public final Function1 onClick;
    public final Function1 onLongClick;

    public HeaderOrTrackItemContent(List items, Function1 onClick, Function1 onLongClick) {
        super(4);
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object scope, Comparable indexValue, Object composerValue, Object changedValue) {
        androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scope;
        int index = ((Number) indexValue).intValue();
        Composer composer = (Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        int dirty;
        // When changed carries no bits for the scope, the composer is asked and 4 (changed) or 2
        // (same) is merged in. The index slot below works the same way, using 32 or 16.
        if ((changed & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // skip when neither the scope nor the index changed
        if ((((changed & 0x70) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x2db) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // index must lie within items, and the entry must be a ListItem or the cast throws.
            ListItem item = (ListItem) this.items.get(index);
            composer.startGroup(-1984048584);
            if (item instanceof HeaderItem) {
                composer.startGroup(-1984006115);
                String title = ((HeaderItem) item).title;
                CustomTypography style = ((Typography) composer.consume(TypographyLocal.KEY)).titleStyle;
                long color = ColorResources.colorResource(2131100319, composer);
                Texts.text(title, androidx.compose.foundation.layout.a_2.d(androidx.compose.foundation.layout.b_2.a, 16, 24),
                        color, 0L, 0L, null, 0L, 0, false, 0, 0, style, composer, 48, 0, 65528);
                Dividers.divider(null, 0.0F, ColorResources.colorResource(2131099814, composer), composer, 0);
                composer.endGroup(false);
            } else {
                if (!(item instanceof TrackItem)) {
                    composer.startGroup(-1865116885);
                    composer.endGroup(false);
                    // An entry that is neither a header nor a track stops rendering with this
                    // exception.
                    throw new UnhandledCaseException('\0', 4);
                }
                composer.startGroup(-1983474341);
                // selected, enabled and songLocated are all passed as false and 64 as defaults,
                // while the click callbacks are passed through unchanged.
                SongListContent.SongRow(((TrackItem) item).song, false, this.onClick, this.onLongClick, false, false, composer, 221232, 64);
                Dividers.divider(null, 0.0F, ColorResources.colorResource(2131099814, composer), composer, 0);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
