package me.telbevia.lineterminator.endscreens;

class ExitDialogCallback implements a.a.m {
    final MainMenuScreen screen;

    ExitDialogCallback(MainMenuScreen screen) {
        this.screen = screen;
    }

    /**
     * Neither code nor result is read, so every callback runs the same call.
     */
    @Override
    public void a(int code, a.a.a_2 result) {
        com.badlogic.gdx.h.a.d();
    }
}
