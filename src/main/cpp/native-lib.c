/*
 * native-lib: JNI backend of easy.piano.learn.grand.piano.view_model.FluidSynthNative,
 * built on FluidSynth 2.x. Sound font 1 plays on MIDI channel 0, sound font 2 (optional)
 * on channel 1.
 *
 * Audio goes through FluidSynth's "file" driver (no sound device is needed): raw 16-bit
 * stereo samples are written to the path in the environment variable NATIVE_LIB_AUDIO_FILE,
 * or to "native-lib-audio.raw" in the working directory when it is not set.
 */
#include <jni.h>
#include <stdlib.h>
#include <fluidsynth.h>

#define JNI_FN(name) Java_easy_piano_learn_grand_piano_view_1model_FluidSynthNative_##name
#define NOTE_VELOCITY 100

static fluid_settings_t *settings;
static fluid_synth_t *synth;
static fluid_audio_driver_t *driver;

static void free_all(void)
{
    /* The driver reads from the synth, so it goes first. */
    if (driver) delete_fluid_audio_driver(driver);
    if (synth) delete_fluid_synth(synth);
    if (settings) delete_fluid_settings(settings);
    driver = NULL;
    synth = NULL;
    settings = NULL;
}

/* Loads the font named by jpath and selects its bank 0, program 0 on channel. The load resets no
 * presets, so loading font 2 leaves channel 0 on font 1. */
static void load_font(JNIEnv *env, jstring jpath, int channel)
{
    const char *path;
    int id;

    if (jpath == NULL) return;
    path = (*env)->GetStringUTFChars(env, jpath, NULL);
    if (path == NULL) return;
    if (path[0] != '\0') {
        id = fluid_synth_sfload(synth, path, 0);
        if (id != FLUID_FAILED)
            fluid_synth_program_select(synth, channel, id, 0, 0);
    }
    (*env)->ReleaseStringUTFChars(env, jpath, path);
}

JNIEXPORT void JNICALL JNI_FN(init)(JNIEnv *env, jobject self, jstring font1, jstring font2)
{
    const char *file = getenv("NATIVE_LIB_AUDIO_FILE");

    (void)self;
    free_all();
    settings = new_fluid_settings();
    if (settings == NULL) return;
    fluid_settings_setstr(settings, "audio.driver", "file");
    fluid_settings_setstr(settings, "audio.file.name",
                          file != NULL && file[0] != '\0' ? file : "native-lib-audio.raw");
    fluid_settings_setstr(settings, "audio.file.type", "raw");

    synth = new_fluid_synth(settings);
    if (synth == NULL) {
        free_all();
        return;
    }
    load_font(env, font1, 0);
    load_font(env, font2, 1);
    driver = new_fluid_audio_driver(settings, synth);
}

JNIEXPORT void JNICALL JNI_FN(cleanup)(JNIEnv *env, jobject self)
{
    (void)env;
    (void)self;
    free_all();
}

JNIEXPORT void JNICALL JNI_FN(playNote)(JNIEnv *env, jobject self, jint channel, jint key)
{
    (void)env;
    (void)self;
    if (synth) fluid_synth_noteon(synth, channel, key, NOTE_VELOCITY);
}

JNIEXPORT void JNICALL JNI_FN(stopNote)(JNIEnv *env, jobject self, jint channel, jint key)
{
    (void)env;
    (void)self;
    if (synth) fluid_synth_noteoff(synth, channel, key);
}
