/*
 * Holds the nine seat views of a mic list layout as final fields: eight NormalMicView seats
 * numbered 0 to 7 and one HostMicView. Each field keeps the view passed in at construction, and
 * the superclass is told there are no observable fields to watch.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.drameto.companion.room.wiget.miclist.mic.HostMicView;
import com.drameto.companion.room.wiget.miclist.mic.NormalMicView;

public abstract class MicListBinding extends ViewDataBinding {

    @NonNull
    public final NormalMicView micView0;
    @NonNull
    public final NormalMicView micView1;
    @NonNull
    public final NormalMicView micView2;
    @NonNull
    public final NormalMicView micView3;
    @NonNull
    public final NormalMicView micView4;
    @NonNull
    public final NormalMicView micView5;
    @NonNull
    public final NormalMicView micView6;
    @NonNull
    public final NormalMicView micView7;
    /**
     * The host seat is a separate view type and is passed last to the constructor.
     */
    @NonNull
    public final HostMicView hostMic;

    /**
     * The eight normal seats must be passed in index order, 0 to 7, followed by the host seat.
     */
    public MicListBinding(Object _bindingComponent, View _root, NormalMicView mv_mic_0, NormalMicView mv_mic_1, NormalMicView mv_mic_2, NormalMicView mv_mic_3, NormalMicView mv_mic_4, NormalMicView mv_mic_5, NormalMicView mv_mic_6, NormalMicView mv_mic_7, HostMicView mv_mic_m_1) {
        super(_bindingComponent, _root, 0);
        this.micView0 = mv_mic_0;
        this.micView1 = mv_mic_1;
        this.micView2 = mv_mic_2;
        this.micView3 = mv_mic_3;
        this.micView4 = mv_mic_4;
        this.micView5 = mv_mic_5;
        this.micView6 = mv_mic_6;
        this.micView7 = mv_mic_7;
        this.hostMic = mv_mic_m_1;
    }

}
