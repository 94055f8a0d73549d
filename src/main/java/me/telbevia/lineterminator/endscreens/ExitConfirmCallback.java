package me.telbevia.lineterminator.endscreens;

class ExitConfirmCallback implements a.a.m {
    final ExitButtonListener button;

    ExitConfirmCallback(ExitButtonListener button) {
        this.button = button;
    }

    /**
     * Neither code nor result is read, so every callback runs the same call.
     */
    @Override
    public void a(int code, a.a.a_2 result) {
        com.badlogic.gdx.h.a.d();
    }
}
