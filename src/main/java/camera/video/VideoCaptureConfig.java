package camera.video;

import android.util.Size;

import androidx.camera.core.s_2;

import e0.e0_2;
import e0.g0_2;

import java.util.List;
import java.util.Set;

import u.o_2;

import v.e1_2;
import v.j1_2;
import v.k_2;
import v.s0_2;
import v.t1_2;

import z.h_2;

/**
 * Thin view over a wrapped e1_2 config. Option reads and lookups go straight to it. Every other
 * getter passes this object to a static k_2 helper, so behaviour depends on the options held in
 * config.
 */
public final class VideoCaptureConfig<T extends g0_2> implements t1_2<e0_2<T>>, s0_2, h_2 {
    /**
     * Option key for the video output, typed as g0_2, with a null default. The key string must
     * stay the same for existing stored options to be found.
     */
    public static final v.c_2 OPTION_VIDEO_OUTPUT = new v.c_2<>("camerax.video.VideoCapture.videoOutput", g0_2.class, null);
    public final e1_2 config;

    /**
     * The config is held as given; this class adds no options of its own.
     */
    public VideoCaptureConfig(e1_2 config) {
        this.config = config;
    }

    @Override
    public final Object a(v.e0_2.a_2 option, Object defaultValue) {
        return ((e1_2) b()).a(option, defaultValue);
    }

    @Override
    public final v.e0_2 b() {
        return this.config;
    }

    @Override
    public final Set c() {
        return ((e1_2) b()).c();
    }

    @Override
    public final boolean d(v.e0_2.a_2 option) {
        return ((e1_2) b()).d(option);
    }

    @Override
    public final v.e0_2.c_2 e(v.e0_2.a_2 option) {
        return ((e1_2) b()).e(option);
    }

    @Override
    public final Object f(v.e0_2.a_2 option) {
        return ((e1_2) b()).f(option);
    }

    @Override
    public final s_2.a_2 g() {
        return k_2.q(this);
    }

    @Override
    public final List h() {
        return k_2.k(this);
    }

    @Override
    public final int i() {
        return 34;
    }

    @Override
    public final j1_2 j() {
        return k_2.h(this);
    }

    @Override
    public final int k() {
        return k_2.l(this);
    }

    @Override
    public final j1_2.d_2 l() {
        return k_2.j(this);
    }

    @Override
    public final String m(String str) {
        return k_2.n(this, str);
    }

    @Override
    public final Size n() {
        return k_2.g(this);
    }

    @Override
    public final void o(v.e0_2.b_2 handler) {
        k_2.a(this, handler);
    }

    @Override
    public final int p() {
        return k_2.p(this);
    }

    @Override
    public final Size q() {
        return k_2.o(this);
    }

    @Override
    public final o_2 r() {
        return k_2.d(this);
    }

    @Override
    public final boolean s() {
        return k_2.r(this);
    }

    @Override
    public final int t() {
        return k_2.m(this);
    }

    @Override
    public final Size u() {
        return k_2.i(this);
    }

    @Override
    public final Object v(v.e0_2.a_2 option, v.e0_2.c_2 priority) {
        return ((e1_2) b()).v(option, priority);
    }

    @Override
    public final Set w(v.e0_2.a_2 option) {
        return ((e1_2) b()).w(option);
    }

    @Override
    public final int x() {
        return k_2.b(this);
    }
}
