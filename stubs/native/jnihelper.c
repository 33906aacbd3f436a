/*
 * Stand-in for the game's native library (the cocos2d-x game itself is not here): one function
 * for every native of com.alnelia.nuannew.jni.JniHelper, each printing its name and arguments.
 */
#include <jni.h>
#include <stdio.h>

#define J(name) JNIEXPORT void JNICALL Java_com_alnelia_nuannew_jni_JniHelper_##name
#define NOARGS(name) J(name)(JNIEnv *env, jclass cls) { printf(#name "()\n"); fflush(stdout); }

static void put(JNIEnv *env, jstring s) {
    if (s == NULL) {
        printf("null");
        return;
    }
    const char *chars = (*env)->GetStringUTFChars(env, s, NULL);
    printf("\"%s\"", chars);
    (*env)->ReleaseStringUTFChars(env, s, chars);
}

static void end(void) {
    printf(")\n");
    fflush(stdout);
}

NOARGS(exitApp)
NOARGS(pauseCocos2dx)
NOARGS(resumeCocos2dx)
NOARGS(disconnected)
NOARGS(hideLoading)
NOARGS(showLoading)
NOARGS(backToTitle)
NOARGS(toTitle)
NOARGS(doDelay)
NOARGS(showEndDialog)
NOARGS(backgroundLogout)

J(setRAM)(JNIEnv *env, jclass cls, jint ram) { printf("setRAM(%d", ram); end(); }
J(publishProgress)(JNIEnv *env, jclass cls, jint progress) { printf("publishProgress(%d", progress); end(); }
J(addDiamond)(JNIEnv *env, jclass cls, jint n) { printf("addDiamond(%d", n); end(); }
J(setServerTimeDiff)(JNIEnv *env, jclass cls, jlong time) { printf("setServerTimeDiff(%lld", (long long) time); end(); }
J(shareComplete)(JNIEnv *env, jclass cls, jint i2, jint i3) { printf("shareComplete(%d, %d", i2, i3); end(); }

J(iapSuccess)(JNIEnv *env, jclass cls, jint shopType, jint index, jint buyCount, jint costMoney) {
    printf("iapSuccess(%d, %d, %d, %d", shopType, index, buyCount, costMoney);
    end();
}

J(setDownUrl)(JNIEnv *env, jclass cls, jstring url) {
    printf("setDownUrl(");
    put(env, url);
    end();
}

J(setUpdateData)(JNIEnv *env, jclass cls, jint size, jstring url, jint type, jstring md5) {
    printf("setUpdateData(%d, ", size);
    put(env, url);
    printf(", %d, ", type);
    put(env, md5);
    end();
}

J(picCallBack)(JNIEnv *env, jclass cls, jstring filename, jbyteArray data, jlong date, jint length) {
    printf("picCallBack(");
    put(env, filename);
    printf(", %d bytes, %lld, %d", data == NULL ? 0 : (*env)->GetArrayLength(env, data), (long long) date, length);
    end();
}

J(tmallCallBack)(JNIEnv *env, jclass cls, jint id, jstring orderId, jint isOK, jstring msg) {
    printf("tmallCallBack(%d, ", id);
    put(env, orderId);
    printf(", %d, ", isOK);
    put(env, msg);
    end();
}

J(tmallCallBack2)(JNIEnv *env, jclass cls, jint id, jstring orderId, jint isOK) {
    printf("tmallCallBack2(%d, ", id);
    put(env, orderId);
    printf(", %d", isOK);
    end();
}

J(channelLoginSuccess)(JNIEnv *env, jclass cls, jstring tokenid, jstring userid, jint type) {
    printf("channelLoginSuccess(");
    put(env, tokenid);
    printf(", ");
    put(env, userid);
    printf(", %d", type);
    end();
}
