/*
 * Stand-in for the Cocos2d-x game's native code: the two callbacks of VoiceTools. Each logs what it
 * gets through android.util.Log, tag "Game".
 */
#include <jni.h>
#include <stdio.h>

static void logd(JNIEnv *env, const char *msg) {
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "Game"), (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_dravinex_publicFuc_VoiceTools_fuck(JNIEnv *env, jclass cls, jint code, jstring filename) {
	char msg[1024];
	const char *f = (*env)->GetStringUTFChars(env, filename, NULL);
	snprintf(msg, sizeof msg, "%d %s", code, f);
	(*env)->ReleaseStringUTFChars(env, filename, f);
	logd(env, msg);
}

JNIEXPORT void JNICALL Java_com_dravinex_publicFuc_VoiceTools_fuckChina(JNIEnv *env, jclass cls, jint code, jstring file, jstring words) {
	char msg[1024];
	const char *v = (*env)->GetStringUTFChars(env, file, NULL);
	const char *w = (*env)->GetStringUTFChars(env, words, NULL);
	snprintf(msg, sizeof msg, "%d %s %s", code, v, w);
	(*env)->ReleaseStringUTFChars(env, file, v);
	(*env)->ReleaseStringUTFChars(env, words, w);
	logd(env, msg);
}
