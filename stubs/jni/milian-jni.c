/* Stand-in for the app's own native library milian-jni, whose source is not in this project.
 * It gives BaseApplication.keyJNI a body so the library loads and the call returns; it hands
 * out no key. */
#include <jni.h>

JNIEXPORT jstring JNICALL
Java_cn_quadetra_miliantc_app_BaseApplication_keyJNI(JNIEnv *env, jobject self, jobject context)
{
    return NULL;
}
