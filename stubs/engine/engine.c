/*
 * Stand-in for the game's native engine (not rebuilt). It exports every native method that the
 * Java code declares; none does engine work: each records its call as one line of text,
 * "Class.method(arg, ...)", in enginestub.EngineCalls (stubs/java) and returns 0, false or null.
 * The one exception: GL2JNILib.init() calls GL2JNILib.createView() back, as the engine creates
 * the view it draws into.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

static void rec(JNIEnv *e, const char *name, const char *types, ...)
{
	char line[4096];
	size_t n = 0;
	va_list ap;
	const char *t;

#define ADD(...) do { if (n < sizeof line) n += snprintf(line + n, sizeof line - n, __VA_ARGS__); } while (0)
	ADD("%s(", name);
	va_start(ap, types);
	for (t = types; *t; t++) {
		if (t != types)
			ADD(", ");
		switch (*t) {
		case 'I': ADD("%d", va_arg(ap, jint)); break;
		case 'J': ADD("%lld", (long long)va_arg(ap, jlong)); break;
		case 'F': case 'D': ADD("%g", va_arg(ap, double)); break;
		case 'Z': ADD("%s", va_arg(ap, int) ? "true" : "false"); break;
		case 'C': ADD("%d", va_arg(ap, int)); break;
		case 'S': {
			jstring s = va_arg(ap, jstring);
			if (s == NULL) {
				ADD("null");
			} else {
				const char *c = (*e)->GetStringUTFChars(e, s, NULL);
				ADD("%s", c);
				(*e)->ReleaseStringUTFChars(e, s, c);
			}
			break;
		}
		case 'A': {
			jarray a = va_arg(ap, jarray);
			if (a == NULL)
				ADD("null");
			else
				ADD("[%d]", (int)(*e)->GetArrayLength(e, a));
			break;
		}
		default: ADD("%s", va_arg(ap, jobject) ? "object" : "null"); break;
		}
	}
	va_end(ap);
	ADD(")");
	if (n >= sizeof line)
		line[sizeof line - 1] = 0;
	jclass calls = (*e)->FindClass(e, "enginestub/EngineCalls");
	if (calls == NULL) {
		(*e)->ExceptionClear(e);
		return;
	}
	jmethodID record = (*e)->GetStaticMethodID(e, calls, "record", "(Ljava/lang/String;)V");
	(*e)->CallStaticVoidMethod(e, calls, record, (*e)->NewStringUTF(e, line));
}

/* The engine creates the view it draws into. */
static void created(JNIEnv *e, jclass lib)
{
	jmethodID createView = (*e)->GetStaticMethodID(e, lib, "createView", "()V");
	if (createView != NULL)
		(*e)->CallStaticVoidMethod(e, lib, createView);
}

JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_PlatformAndroid_nativeInit(JNIEnv *e, jclass c) { rec(e, "PlatformAndroid.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeInit(JNIEnv *e, jclass c) { rec(e, "GameAPIAndroidGLSocialLib.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPIComplete(JNIEnv *e, jclass c) { rec(e, "GameAPIAndroidGLSocialLib.nativeGameAPIComplete", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPIDidNotComplete(JNIEnv *e, jclass c, jstring a0) { rec(e, "GameAPIAndroidGLSocialLib.nativeGameAPIDidNotComplete", "S", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPICompleteWithData(JNIEnv *e, jclass c, jstring a0, jboolean a1, jarray a2) { rec(e, "GameAPIAndroidGLSocialLib.nativeGameAPICompleteWithData", "SZA", a0, a1, a2); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_GameAPI_GameAPIAndroidGLSocialLib_nativeGameAPIDidPlusOneButton(JNIEnv *e, jclass c) { rec(e, "GameAPIAndroidGLSocialLib.nativeGameAPIDidPlusOneButton", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_facebook_FacebookAndroidGLSocialLib_nativeInit(JNIEnv *e, jclass c) { rec(e, "FacebookAndroidGLSocialLib.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeInit(JNIEnv *e, jclass c) { rec(e, "SinaWeiboAndroidGLSocialLib.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeOnSWDataLoad(JNIEnv *e, jclass c, jstring a0) { rec(e, "SinaWeiboAndroidGLSocialLib.nativeOnSWDataLoad", "S", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeOnSWFailWithError(JNIEnv *e, jclass c, jstring a0) { rec(e, "SinaWeiboAndroidGLSocialLib.nativeOnSWFailWithError", "S", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeOnSWDialogDidComplete(JNIEnv *e, jclass c) { rec(e, "SinaWeiboAndroidGLSocialLib.nativeOnSWDialogDidComplete", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_GLSocialLib_weibo_SinaWeiboAndroidGLSocialLib_nativeOnSWDialogDidNotComplete(JNIEnv *e, jclass c) { rec(e, "SinaWeiboAndroidGLSocialLib.nativeOnSWDialogDidNotComplete", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_ColorCorrector_nativeApplyChanges(JNIEnv *e, jclass c) { rec(e, "ColorCorrector.nativeApplyChanges", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_DataSharing_doNativeInit(JNIEnv *e, jclass c) { rec(e, "DataSharing.doNativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_init(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.init", ""); created(e, c); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_resize(JNIEnv *e, jclass c, jint a0, jint a1) { rec(e, "GL2JNILib.resize", "II", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_step(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.step", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_pause(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.pause", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_resume(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.resume", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_touchEvent(JNIEnv *e, jclass c, jint a0, jint a1, jint a2, jint a3) { rec(e, "GL2JNILib.touchEvent", "IIII", a0, a1, a2, a3); }
JNIEXPORT jboolean JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_processTouchpadAsPointer(JNIEnv *e, jclass c, jint a0, jobject a1, jboolean a2) { rec(e, "GL2JNILib.processTouchpadAsPointer", "ILZ", a0, a1, a2); return 0; }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeStartWalking(JNIEnv *e, jclass c, jint a0, jint a1, jint a2) { rec(e, "GL2JNILib.nativeStartWalking", "III", a0, a1, a2); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeStopWalking(JNIEnv *e, jclass c, jint a0) { rec(e, "GL2JNILib.nativeStopWalking", "I", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_destroy(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.destroy", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_stateChanged(JNIEnv *e, jclass c, jboolean a0) { rec(e, "GL2JNILib.stateChanged", "Z", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_setPaths(JNIEnv *e, jclass c, jstring a0, jstring a1, jstring a2) { rec(e, "GL2JNILib.setPaths", "SSS", a0, a1, a2); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_getViewSettings(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.getViewSettings", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_initGL(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.initGL", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_accelerometerEvent(JNIEnv *e, jclass c, jfloat a0, jfloat a1, jfloat a2) { rec(e, "GL2JNILib.accelerometerEvent", "FFF", a0, a1, a2); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_GamepadKeyEvent(JNIEnv *e, jclass c, jstring a0, jstring a1, jint a2, jboolean a3) { rec(e, "GL2JNILib.GamepadKeyEvent", "SSIZ", a0, a1, a2, a3); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_AnalogicStickEvent(JNIEnv *e, jclass c, jstring a0, jstring a1, jint a2, jfloat a3, jfloat a4) { rec(e, "GL2JNILib.AnalogicStickEvent", "SSIFF", a0, a1, a2, a3, a4); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_RemoveDevice(JNIEnv *e, jclass c, jstring a0) { rec(e, "GL2JNILib.RemoveDevice", "S", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_keyboardKeyPressed(JNIEnv *e, jclass c, jchar a0, jint a1) { rec(e, "GL2JNILib.keyboardKeyPressed", "CI", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_keyboardFullStringPass(JNIEnv *e, jclass c, jstring a0, jint a1) { rec(e, "GL2JNILib.keyboardFullStringPass", "SI", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_onKeyboardFinish(JNIEnv *e, jclass c, jstring a0, jint a1) { rec(e, "GL2JNILib.onKeyboardFinish", "SI", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeOnKeyUp(JNIEnv *e, jclass c, jint a0) { rec(e, "GL2JNILib.nativeOnKeyUp", "I", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeOnKeyDown(JNIEnv *e, jclass c, jint a0) { rec(e, "GL2JNILib.nativeOnKeyDown", "I", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeDisableHardKeySimulation(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.nativeDisableHardKeySimulation", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_orientationChanged(JNIEnv *e, jclass c, jint a0) { rec(e, "GL2JNILib.orientationChanged", "I", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_setNumExtraContext(JNIEnv *e, jclass c, jint a0) { rec(e, "GL2JNILib.setNumExtraContext", "I", a0); }
JNIEXPORT jint JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_getNumExtraContext(JNIEnv *e, jclass c) { rec(e, "GL2JNILib.getNumExtraContext", ""); return 0; }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_addIGPGems(JNIEnv *e, jclass c, jint a0, jstring a1) { rec(e, "GL2JNILib.addIGPGems", "IS", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_selectMoreFreeGamesEvent(JNIEnv *e, jclass c, jstring a0, jstring a1) { rec(e, "GL2JNILib.selectMoreFreeGamesEvent", "SS", a0, a1); }
JNIEXPORT jboolean JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeToggleHUD(JNIEnv *e, jclass c, jboolean a0) { rec(e, "GL2JNILib.nativeToggleHUD", "Z", a0); return 0; }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNILib_nativeShortcutToScreens(JNIEnv *e, jclass c, jstring a0) { rec(e, "GL2JNILib.nativeShortcutToScreens", "S", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_GL2JNIView_nativeOnTouch(JNIEnv *e, jclass c, jint a0, jint a1, jint a2, jint a3) { rec(e, "GL2JNIView.nativeOnTouch", "IIII", a0, a1, a2, a3); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeInit(JNIEnv *e, jclass c) { rec(e, "Game.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeNewExit(JNIEnv *e, jclass c) { rec(e, "Game.nativeNewExit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeOnTouch(JNIEnv *e, jclass c, jint a0, jint a1, jint a2, jint a3) { rec(e, "Game.nativeOnTouch", "IIII", a0, a1, a2, a3); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeNewtorkChange(JNIEnv *e, jclass c, jboolean a0, jboolean a1) { rec(e, "Game.nativeNewtorkChange", "ZZ", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeSetPeripheralDevice(JNIEnv *e, jclass c, jstring a0, jint a1) { rec(e, "Game.nativeSetPeripheralDevice", "SI", a0, a1); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeTimeChange(JNIEnv *e, jclass c) { rec(e, "Game.nativeTimeChange", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_Game_nativeOnRedeemDone(JNIEnv *e, jclass c, jint a0) { rec(e, "Game.nativeOnRedeemDone", "I", a0); }
JNIEXPORT void JNICALL Java_com_solsatra_android_ANMP_GloftD4HC_HUAWEI_IGPActivity_nativeInit(JNIEnv *e, jclass c) { rec(e, "IGPActivity.nativeInit", ""); }
JNIEXPORT void JNICALL Java_com_solsatra_glot_PortingJNI_nativeInit(JNIEnv *e, jclass c) { rec(e, "PortingJNI.nativeInit", ""); }
