package app.io.reader;

import d.d.c.b.a.h_2;
import d.d.c.b.t;
import app.io.reader.b_2;

public final class SkipNameAdapter extends t {
    public SkipNameAdapter() {
    }

    // Lets the reader treat the pending name token as a value token.
    @Override
    public void a(b_2 reader) {
        if (reader instanceof h_2) {
            ((h_2) reader).I();
        } else {
            int p = reader.i;
            // A state of 0 means none is held yet, so n() supplies it before the mapping below.
            if (p == 0) {
                p = reader.n();
            }

            if (p == 13) {
                reader.i = 9;
            } else if (p == 12) {
                reader.i = 8;
            } else {
                // Any other state throws and leaves reader.i unchanged.
                if (p != 14) {
                    throw new IllegalStateException("Expected a name but was " + reader.C() + reader.t());
                }

                reader.i = 10;
            }

        }
    }
}
