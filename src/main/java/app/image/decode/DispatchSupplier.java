/*
 * Runs one of many small tasks, chosen by an integer selector, on a single payload object whose
 * runtime type must match the chosen branch. The largest branches rasterize an SVG document to a
 * bitmap, decode a raster image with EXIF orientation and power-of-two sampling, size an in-memory
 * cache from the device's memory class, build a JavaScript module object with its views and
 * classes, and restore a saved Bundle from shared preferences. The remaining branches wrap, cast,
 * look up or delegate the payload to another call. Every throwable raised inside a branch, checked
 * or not, is rethrown unchanged through sneakyThrow, so invoke needs no throws clause.
 */
package app.image.decode;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Trace;
import android.util.Base64;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.P_2;
import androidx.lifecycle.a0_2;

import billing.BillingHolder;
import billing.ClassRegistrationCallback;

import billingflow.BillingConnection;

import builders.ClassBuilder;

import cache.CacheHolder;
import cache.MemoryCacheInterface;

import caching.MemoryCache;

import classes.ClassInfo;

import collections.ListHelpers;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.internal.play_billing.s_2;

import config.ConfigHolderSource;

import configvalues.ConfigHolder;
import configvalues.ConfigValue;

import contextholder.ContextHolder;

import contexts.AppContextHolder;

import converters.ConverterRequest;
import converters.ExportedObject;
import converters.ObjectResolver;
import converters.TypeResolverRegistry;

import core.AppContext;
import core.ModuleBuilder;
import core.ModuleRegistrar;

import decoder.DecoderFactory;
import decoder.DecoderWrapper;

import decoding.BitmapDefaults;
import decoding.DecodeRequest;
import decoding.DecodeResult;
import decoding.ExifInfo;
import decoding.ImageSource;

import definitions.ClassDefinition;

import errors.Throwables;

import exceptions.ServiceMissingException;

import exif.ExifReader;

import exifio.ExifStream;

import expo.modules.kotlin.ExpoBridgeModule;
import expo.modules.kotlin.jni.ExpectedType;
import expo.modules.kotlin.jni.JNIDeallocator;
import expo.modules.kotlin.jni.JavaScriptModuleObject;
import expo.modules.kotlin.jni.decorators.JSDecoratorsBridgingObject;
import expo.modules.kotlin.records.RecordTypeConverter;
import expo.modules.kotlin.sharedobjects.SharedRef;
import expo.modules.notifications.service.ExpoFirebaseMessagingService;
import expo.modules.speechrecognition.ExpoAudioRecorder;
import expo.modules.speechrecognition.ExpoSpeechRecognitionModule;

import failures.BranchException;

import functions.Supplier;

import handlers.ContextHandler;

import holders.BundleStore;

import images.BitmapWrapper;
import images.DrawableWrapper;
import images.ModuleHolder;
import images.OptionUtils;

import java.util.Date;
import java.util.List;

import kotlin.Pair;

import lifecyclehost.LifecycleCallback;
import lifecyclehost.LifecycleObserverHost;

import messaging.MessagingListener;

import modules.ModuleDefinition;
import modules.ModuleInterface;

import notify.NotificationService;

import options.DecodeOptionKeyList;
import options.DecodeOptionKeys;
import options.DecodeParams;

import parsing.ParsedSvg;

import pools.DefaultPool;

import reflectutil.KClassUtils;

import runtime.ArrayUtils;
import runtime.Checks;
import runtime.TraceSections;
import runtime.TypeUtils;

import services.AppService;

import sizes.Dimension;
import sizes.Precision;
import sizes.ScaleType;

import sources.ExceptionCatchingSource;

import streams.BufferedSource;
import streams.PeekSource;
import streams.Source;
import streams.SourceFactory;
import streams.SourceInputStream;

import support.DecodeSupport;

import svg.LengthParser;
import svg.SvgDocument;
import svg.SvgParser;
import svg.SvgReader;
import svg.SvgRoot;
import svg.SvgViewBox;

import typerefs.TypeRefWrapper;

import types.ClassRef;
import types.KTypeRef;
import types.TypeClassifierRef;
import types.TypeProjectionRef;

import values.UnitValue;

/** Supplier that runs one of several tasks on its payload, chosen by {@code kind}. */
public final class DispatchSupplier implements Supplier {
    /**
     * Branch selector for invoke: values 0 through 25 pick a specific case, and any other value
     * falls to the default branch, which treats the payload as an Iterable.
     */
    public final int kind;
    /**
     * Sole input to the selected branch; each branch casts it to the type it needs, so a payload
     * of the wrong type fails with a ClassCastException that is rethrown as is.
     */
    public final Object payload;

    /**
     * Stores both values without checks; a kind and payload that do not match only fail when
     * invoke runs.
     */
    public DispatchSupplier(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The whole switch sits in one try, so exceptions thrown on purpose below, such as the
     * recorded read errors in the bitmap decode branch, leave through sneakyThrow unwrapped.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object payload = this.payload;
        try {
            switch (kind) {
                // Parses an SVG from the request's source, works out an output size from the view
                // box or viewport and the decode parameters, and draws the document into a new
                // ARGB_8888 bitmap of that size.
                case 0: {
                    SourceRequest request = (SourceRequest) payload;
                    ImageSource imageSource = request.imageSource;
                    DecodeParams decodeParams = request.params;
                    Source source = imageSource.source();
                    ParsedSvg parsed;
                    // If parsing throws, the source is closed first and any close failure is
                    // attached to the parse error as suppressed, so the parse error is the one
                    // that surfaces.
                    try {
                        parsed = android.support.v4.media.session.a_2.w(source);
                    } catch (Throwable th) {
                        try {
                            source.close();
                        } catch (Throwable th2) {
                            Throwables.addSuppressed(th, th2);
                        }
                        throw th;
                    }
                    // Reached only after a successful parse; the failure path above has already
                    // closed the source.
                    source.close();
                    BundleStore bundleStore = (BundleStore) parsed.document;
                    SvgRoot root = (SvgDocument) bundleStore.value;
                    if (root == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    SvgViewBox viewBox = root.viewBox;
                    RectF viewBoxRect;
                    // A missing view box leaves both viewBoxRect and bounds null, which later
                    // sends the size lookup to the document viewport.
                    if (viewBox == null) {
                        viewBoxRect = null;
                    } else {
                        viewBoxRect = new RectF(viewBox.x, viewBox.y, viewBox.right(), viewBox.bottom());
                    }
                    float[] bounds;
                    if (viewBoxRect != null) {
                        bounds = new float[]{viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom};
                    } else {
                        bounds = null;
                    }
                    float width;
                    float height;
                    // Source size comes from the view box corners when present. Example: a view
                    // box from (10, 20) to (110, 70) gives width 100 and height 50.
                    if (bounds != null) {
                        width = bounds[2] - bounds[0];
                        height = bounds[3] - bounds[1];
                    } else {
                        // The document is checked for null again before each viewport read, giving
                        // the same empty-document error as the first check.
                        if (bundleStore.value == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        width = bundleStore.viewport().width;
                        if (bundleStore.value == null) {
                            throw new IllegalArgumentException("SVG document is empty");
                        }
                        height = bundleStore.viewport().height;
                    }
                    // A zero or negative measured size falls back to 512 for that side; positive
                    // sizes are rounded, so 99.6 becomes 100.
                    int srcWidth = width > 0.0f ? Math.round(width) : 512;
                    int srcHeight = height > 0.0f ? Math.round(height) : 512;
                    Dimension dimension = decodeParams.size;
                    ScaleType scaleType = decodeParams.scale;
                    // targetSize returns both sides packed into one long, width in the high 32
                    // bits and height in the low 32, so 100 by 50 arrives as (100 << 32) | 50 and
                    // is split back out below.
                    long dstSize = DecodeSupport.targetSize(srcWidth, srcHeight, dimension, scaleType, (Dimension) OptionUtils.option(decodeParams, DecodeOptionKeys.maxSize));
                    int dstWidth = (int) (dstSize >> 32);
                    int dstHeight = (int) (dstSize & 0xffffffffL);
                    // When both measured sides are positive the target is recomputed with one
                    // uniform factor so the aspect ratio holds: ordinal 0 takes the larger factor,
                    // ordinal 1 the smaller, and any other ordinal throws. Example: 100 by 50 into
                    // 200 by 200 gives factors 2 and 4, so ordinal 1 yields 200 by 100 and ordinal
                    // 0 yields 400 by 200.
                    if (width > 0.0f && height > 0.0f) {
                        float widthScale = dstWidth / width;
                        float heightScale = dstHeight / height;
                        int scaleOrdinal = scaleType.ordinal();
                        float scale;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new BranchException(0);
                            }
                            scale = Math.min(widthScale, heightScale);
                        } else {
                            scale = Math.max(widthScale, heightScale);
                        }
                        // The casts truncate, so a product of 199.9 becomes 199.
                        dstWidth = (int) (scale * width);
                        dstHeight = (int) (scale * height);
                        // Without a view box the document gets one spanning the measured size, set
                        // before its width and height are replaced with the parsed 100% length
                        // below.
                        if (bounds == null) {
                            SvgRoot viewBoxTarget = (SvgDocument) bundleStore.value;
                            if (viewBoxTarget == null) {
                                throw new IllegalArgumentException("SVG document is empty");
                            }
                            viewBoxTarget.viewBox = new SvgViewBox(0.0f, 0.0f, width, height);
                        }
                    }
                    SvgDocument widthTarget = (SvgDocument) bundleStore.value;
                    if (widthTarget == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    // The document's own width and height are overwritten here, after every read
                    // of the measured size above has happened.
                    widthTarget.width = LengthParser.parseLength("100%");
                    SvgDocument heightTarget = (SvgDocument) bundleStore.value;
                    if (heightTarget == null) {
                        throw new IllegalArgumentException("SVG document is empty");
                    }
                    heightTarget.height = LengthParser.parseLength("100%");
                    // An optional CSS string from the decode parameters is parsed into a
                    // stylesheet and stored on parsed.styles, which is then handed to the
                    // renderer; without it, whatever parsed.styles already held is used.
                    String css = (String) OptionUtils.option(decodeParams, SvgKeys.css);
                    if (css != null) {
                        s_2 styler = new s_2(11);
                        SvgParser svgParser = new SvgParser(2);
                        SvgReader reader = new SvgReader(css);
                        // The reader is started before parseSheet consumes it.
                        reader.start();
                        styler.m = svgParser.parseSheet(reader);
                        parsed.styles = styler;
                    }
                    s_2 styles = (s_2) parsed.styles;
                    SvgRenderer renderer = new SvgRenderer(bundleStore, styles, dstWidth, dstHeight);
                    // Bitmap.createBitmap throws IllegalArgumentException when either side is
                    // zero, which truncation above can produce for very small targets.
                    Bitmap bitmap = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
                    renderer.render(new Canvas(bitmap));
                    BitmapWrapper bitmapWrapper = new BitmapWrapper(bitmap);
                    // The second argument is the flag the bitmap decode branch fills with its
                    // sampled test; this branch always passes true.
                    return new DecodeResult(bitmapWrapper, true);
                }
                case 1:
                    return new DecoderWrapper((DecoderFactory) payload);
                case 2:
                    // The connection is built from the holder's billing client and its duration in
                    // milliseconds.
                    return new BillingConnection(((BillingHolder) payload).billingClient, ((BillingHolder) payload).durationMillis);
                case 3:
                    // The payload is only cast and returned.
                    return (BillingClient) payload;
                case 4: {
                    ModuleInterface moduleInterface = (ModuleInterface) payload;
                    // The module is attached to the app context that it reports itself, and the
                    // result of attach is returned.
                    return moduleInterface.getAppContext().attach(moduleInterface);
                }
                // Finds the type argument given to SharedRef somewhere above the payload's type,
                // following only the first supertype at each level.
                case 5: {
                    TypeRefWrapper typeRefWrapper = (TypeRefWrapper) payload;
                    KTypeRef kTypeRef = typeRefWrapper.type;
                    TypeClassifierRef classifier = kTypeRef.classifier();
                    ClassRef kClass = classifier instanceof ClassRef ? (ClassRef) classifier : null;
                    // Walk up the supertypes until SharedRef is reached, then return its type argument
                    while (kClass != null) {
                        // Until the current class is SharedRef, kTypeRef moves to the first
                        // supertype and kClass to its class; a supertype whose classifier is not a
                        // ClassRef ends the loop and the branch returns null. Example: for Foo
                        // declared as SharedRef<Bar>, Foo's first supertype is SharedRef<Bar>,
                        // whose classifier is SharedRef, and Bar is returned.
                        if (!kClass.equals(TypeUtils.instance.kotlinClass(SharedRef.class))) {
                            kTypeRef = (KTypeRef) ListHelpers.firstOf(kClass.supertypes());
                            TypeClassifierRef superClassifier = kTypeRef != null ? kTypeRef.classifier() : null;
                            kClass = superClassifier instanceof ClassRef ? (ClassRef) superClassifier : null;
                            continue;
                        }
                        List arguments;
                        TypeProjectionRef projection;
                        // kTypeRef here is the SharedRef type reached by the walk, so its first
                        // argument is the inner reference type.
                        if (kTypeRef != null && (arguments = kTypeRef.arguments()) != null) {
                            projection = (TypeProjectionRef) ListHelpers.headOrNull(arguments);
                        } else {
                            projection = null;
                        }
                        // A star projection breaks out and returns null, the same result as never
                        // reaching SharedRef; a missing argument or one without a type throws
                        // instead.
                        if (!Checks.areEqual(projection, TypeProjectionRef.star)) {
                            KTypeRef innerType = projection != null ? projection.type : null;
                            if (innerType == null) {
                                throw new IllegalArgumentException("The " + typeRefWrapper.resolvedType.getValue()
                                        + " type should contain the type of the inner ref");
                            }
                            return innerType;
                        }
                        break;
                    }
                    return null;
                }
                // The resolver's own converter wins; a null resolver or a null converter falls
                // back to the shared registry lookup for the same type.
                case 6: {
                    ConverterRequest converterRequest = (ConverterRequest) payload;
                    ObjectResolver resolver = converterRequest.resolver;
                    KTypeRef type = converterRequest.type;
                    if (resolver != null) {
                        ExportedObject converter = resolver.converterFor(type);
                        if (converter != null) {
                            return converter;
                        }
                    }
                    return TypeResolverRegistry.shared.lookup(type);
                }
                case 7: {
                    AppContext appContext = ((AppContextHolder) payload).getAppContext();
                    Object service = null;
                    try {
                        // A null result and a lookup that throws both end in the
                        // ServiceMissingException below, so the caller never receives null.
                        service = appContext.serviceHolder.services.get(AppService.class);
                    } catch (Exception e) {
                        // a failed lookup counts as a missing service
                    }
                    if (service == null) {
                        ClassRef serviceClass = TypeUtils.instance.kotlinClass(AppService.class);
                        throw new ServiceMissingException(serviceClass, 23);
                    }
                    return (AppService) service;
                }
                case 8: {
                    AppContext appContext = ((expo.modules.notifications.notifications.categories.a_2) payload)
                            .getAppContext();
                    Object service = null;
                    try {
                        // Same lookup pattern as the branch above, for the notification service.
                        service = appContext.serviceHolder.services.get(NotificationService.class);
                    } catch (Exception e) {
                        // a failed lookup counts as a missing service
                    }
                    NotificationService notificationService = (NotificationService) service;
                    if (notificationService == null) {
                        ClassRef serviceClass = TypeUtils.instance.kotlinClass(NotificationService.class);
                        throw new ServiceMissingException(serviceClass, 23);
                    }
                    return notificationService;
                }
                case 9:
                    // A new handler is built from the context on every call.
                    return new ContextHandler((Context) payload);
                case 10: {
                    // The config value is read at call time, and each call returns a new holder
                    // with that value.
                    ConfigValue configValue = ((ConfigHolderSource) payload).config.getValue();
                    ConfigHolder configHolder = new ConfigHolder();
                    configHolder.value = configValue;
                    return configHolder;
                }
                case 11:
                    return P_2.e((a0_2) payload);
                case 12: {
                    LifecycleOwner owner = (LifecycleObserverHost) payload;
                    // A new LifecycleCallback is added on every call, so invoking this branch
                    // twice on the same owner registers two observers.
                    owner.getLifecycle().addObserver(new LifecycleCallback(0, owner));
                    return UnitValue.instance;
                }
                case 13:
                    // Cases 13 to 15, 17 and 22 hand the payload to a static method and return its
                    // result unchanged; case 16 returns the payload itself.
                    return expo.modules.kotlin.records.RecordTypeConverter.a((RecordTypeConverter) payload);
                case 14:
                    return ExpoAudioRecorder.a((ExpoAudioRecorder) payload);
                case 15:
                    return ExpoSpeechRecognitionModule.e((ExpoSpeechRecognitionModule) payload);
                case 16:
                    return payload;
                case 17:
                    return com.facebook.imagepipeline.nativecode.b_2.C((Pair) payload);
                // Sizes a memory cache as a share of the app's memory class and builds the cache
                // and its pool together.
                case 18: {
                    Context context = (Context) ((ContextHolder) payload).context;
                    // The share is 0.2 of the memory class, lowered to 0.15 on low-RAM devices; if
                    // the ActivityManager lookup fails the 0.2 default stays.
                    double percent = 0.2;
                    try {
                        ActivityManager manager = context.getSystemService(ActivityManager.class);
                        Checks.checkNotNull(manager);
                        if (manager.isLowRamDevice()) {
                            percent = 0.15;
                        }
                    } catch (Exception e) {
                        // keep the default share
                    }
                    // The range check runs before any allocation, so a share outside [0.0, 1.0]
                    // stops the branch before the pool is made.
                    if (!(0.0 <= percent) || !(percent <= 1.0)) {
                        throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                    }
                    DefaultPool pool = new DefaultPool(13);
                    int memoryClassMb = 256;
                    try {
                        ActivityManager manager = context.getSystemService(ActivityManager.class);
                        Checks.checkNotNull(manager);
                        // With the large-heap flag set, the large memory class is used; if
                        // anything here throws, 256 MB is assumed.
                        memoryClassMb = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0 ? manager.getLargeMemoryClass()
                                : manager.getMemoryClass();
                    } catch (Exception e) {
                        // keep the default memory class
                    }
                    // Megabytes are turned into bytes before the share is taken. Example: 0.2 of
                    // 256 MB is 0.2 × 268435456 = 53687091.2, stored as 53687091.
                    long maxSize = (long) (percent * (memoryClassMb * 1048576L));
                    // A positive size builds an s_2 bounded by it; a size of zero, from a memory
                    // class of zero, builds a MemoryCache on the same pool instead.
                    MemoryCacheInterface memoryCache = maxSize > 0L ? new s_2(maxSize, pool) : new MemoryCache(pool);
                    // The same pool instance goes to both the cache and the holder.
                    return new CacheHolder(memoryCache, pool);
                }
                // Decodes a raster image in three reads of one buffered source: a bounds-only
                // pass, an optional EXIF pass, then the full decode, followed by sampling, density
                // scaling and an orientation transform.
                case 19: {
                    DecodeRequest decodeRequest = (DecodeRequest) payload;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    DecodeParams params = decodeRequest.params;
                    Source source = decodeRequest.imageSource.source();
                    // Read errors on the underlying source are recorded in
                    // catchingSource.exception; after each pass that field is checked and
                    // rethrown, because BitmapFactory reports a failed stream as a null result
                    // rather than an exception.
                    ExceptionCatchingSource catchingSource = new ExceptionCatchingSource(source);
                    BufferedSource peek = SourceFactory.buffer(catchingSource);
                    options.inJustDecodeBounds = true;
                    // The bounds pass and the EXIF pass each read through a new PeekSource over
                    // peek, while the full decode later reads peek itself.
                    BufferedSource boundsSource = SourceFactory.buffer(new PeekSource(peek));
                    // With inJustDecodeBounds set, decodeStream fills outWidth, outHeight,
                    // outMimeType and outConfig without allocating pixels.
                    BitmapFactory.decodeStream(new SourceInputStream(boundsSource, 1), null, options);
                    Exception boundsError = (Exception) catchingSource.exception;
                    if (boundsError != null) {
                        throw boundsError;
                    }
                    // Must be reset before the full decode, or decodeStream would again return no
                    // bitmap.
                    options.inJustDecodeBounds = false;
                    String outMimeType = options.outMimeType;
                    boolean readExif;
                    // Mode 0 reads EXIF only for JPEG, WebP, HEIC and HEIF; a null MIME type,
                    // meaning the format was not recognized, skips it. Any other mode always reads
                    // EXIF.
                    switch (decodeRequest.exifMode.mode) {
                        case 0:
                            if (outMimeType != null && (outMimeType.equals("image/jpeg")
                                    || outMimeType.equals("image/webp") || outMimeType.equals("image/heic")
                                    || outMimeType.equals("image/heif"))) {
                                readExif = true;
                                break;
                            }
                            readExif = false;
                            break;
                        default:
                            readExif = true;
                            break;
                    }
                    ExifInfo exifInfo;
                    if (readExif) {
                        BufferedSource exifSource = SourceFactory.buffer(new PeekSource(peek));
                        SourceInputStream exifInput = new SourceInputStream(exifSource, 1);
                        ExifStream exifStream = new ExifStream(exifInput);
                        ExifReader exifReader = new ExifReader(exifStream);
                        // An image without an orientation tag is treated as ORIENTATION_NORMAL,
                        // giving no flip and 0 degrees.
                        int orientation = exifReader.readInt(ExifInterface.ORIENTATION_NORMAL, ExifInterface.TAG_ORIENTATION);
                        // The four mirrored orientations set the flip; each is then paired with a
                        // rotation below.
                        boolean flipped = orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL
                                || orientation == ExifInterface.ORIENTATION_TRANSVERSE
                                || orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL
                                || orientation == ExifInterface.ORIENTATION_TRANSPOSE;
                        int degrees;
                        // Each orientation becomes a horizontal flip plus a clockwise rotation.
                        // Example: TRANSVERSE gives a flip with 90 degrees, FLIP_VERTICAL a flip
                        // with 180, and FLIP_HORIZONTAL a flip with 0.
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_180:
                            case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                                degrees = 180;
                                break;
                            case ExifInterface.ORIENTATION_TRANSPOSE:
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                degrees = 270;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                            case ExifInterface.ORIENTATION_TRANSVERSE:
                                degrees = 90;
                                break;
                            default:
                                degrees = 0;
                                break;
                        }
                        exifInfo = new ExifInfo(degrees, flipped);
                    } else {
                        exifInfo = ExifInfo.NONE;
                    }
                    int orientationDegrees = exifInfo.rotationDegrees;
                    boolean flipHorizontal = exifInfo.isFlipped;
                    // Surfaces a read error from the EXIF pass before any decode options are set.
                    Exception exifError = (Exception) catchingSource.exception;
                    if (exifError != null) {
                        throw exifError;
                    }
                    options.inMutable = false;
                    // The color space is applied only when the option is set, leaving the platform
                    // default otherwise.
                    ColorSpace colorSpace = (ColorSpace) OptionUtils.option(params, DecodeOptionKeyList.colorSpace);
                    Context context = params.context;
                    if (colorSpace != null) {
                        options.inPreferredColorSpace = colorSpace;
                    }
                    // The premultiplied option must be non-null, since unboxing a null Boolean
                    // throws NullPointerException.
                    options.inPremultiplied = (Boolean) OptionUtils.option(params, DecodeOptionKeyList.premultiplied);
                    Bitmap.Config config = (Bitmap.Config) OptionUtils.option(params, DecodeOptionKeyList.bitmapConfig);
                    // A flip or rotation is applied later by drawing onto a software Canvas, which
                    // cannot draw HARDWARE bitmaps, so a null or HARDWARE config becomes ARGB_8888
                    // whenever a transform is needed.
                    if ((flipHorizontal || orientationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 replaces ARGB_8888 only when the option allows it and the bounds
                    // pass found a JPEG.
                    if ((Boolean) OptionUtils.option(params, DecodeOptionKeyList.allowRgb565) && config == Bitmap.Config.ARGB_8888
                            && Checks.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A source reported as RGBA_F16 keeps that config unless HARDWARE was chosen.
                    options.inPreferredConfig = options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE
                            ? Bitmap.Config.RGBA_F16 : config;
                    int outWidth = options.outWidth;
                    int outHeight;
                    // Sampling and scaling are computed only when the bounds pass found positive
                    // sizes; otherwise the image is decoded at full size without scaling.
                    if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
                        int srcWidth;
                        // For 90 and 270 degrees the sides are swapped, so the target is computed
                        // for the image as it will be shown. Example: a 4000 by 3000 image rotated
                        // 90 degrees is sized as 3000 by 4000.
                        if (orientationDegrees != 90 && orientationDegrees != 270) {
                            srcWidth = outWidth;
                        } else {
                            srcWidth = outHeight;
                        }
                        int srcHeight;
                        if (orientationDegrees != 90 && orientationDegrees != 270) {
                            srcHeight = outHeight;
                        } else {
                            srcHeight = outWidth;
                        }
                        Dimension dimension = params.size;
                        ScaleType scaleType = params.scale;
                        long dstSize = DecodeSupport.targetSize(srcWidth, srcHeight, dimension, scaleType, (Dimension) OptionUtils.option(params, DecodeOptionKeys.maxSize));
                        int dstWidth = (int) (dstSize >> 32);
                        int dstHeight = (int) (dstSize & 0xffffffffL);
                        // Integer division followed by highestOneBit gives the largest power of
                        // two not above the ratio; a target larger than the source gives 0, which
                        // is raised to 1 below. A target side of 0 would throw ArithmeticException
                        // here.
                        int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                        int heightSample = Integer.highestOneBit(srcHeight / dstHeight);
                        // Ordinal 0 takes the smaller sample, so both sampled sides stay at least
                        // as large as the target; ordinal 1 takes the larger. Example: 4000 by
                        // 3000 into 1000 by 750 gives 4 and 4, so inSampleSize is 4.
                        int sampleOrdinal = scaleType.ordinal();
                        int sampleSize;
                        if (sampleOrdinal != 0) {
                            if (sampleOrdinal != 1) {
                                throw new BranchException(0);
                            }
                            sampleSize = Math.max(widthSample, heightSample);
                        } else {
                            sampleSize = Math.min(widthSample, heightSample);
                        }
                        if (sampleSize < 1) {
                            sampleSize = 1;
                        }
                        options.inSampleSize = sampleSize;
                        // The remaining scale is measured against the sampled size. Example: a
                        // source 3000 wide into 1000 has ratio 3, sample 2 and sampled width 1500,
                        // so the width factor is 1000 / 1500 ≈ 0.667.
                        double sample = sampleSize;
                        double widthScale = dstWidth / (srcWidth / sample);
                        double heightScale = dstHeight / (srcHeight / sample);
                        int scaleOrdinal = scaleType.ordinal();
                        double scale;
                        if (scaleOrdinal != 0) {
                            if (scaleOrdinal != 1) {
                                throw new BranchException(0);
                            }
                            scale = Math.min(widthScale, heightScale);
                        } else {
                            scale = Math.max(widthScale, heightScale);
                        }
                        // INEXACT precision never upscales; a factor above 1 is capped so the
                        // sampled size is kept.
                        if (params.precision == Precision.INEXACT && scale > 1.0) {
                            scale = 1.0;
                        }
                        // Only an exact factor of 1.0 turns density scaling off.
                        boolean unscaled = scale == 1.0;
                        options.inScaled = !unscaled;
                        if (!unscaled) {
                            if (scale > 1.0) {
                                // BitmapFactory scales by inTargetDensity / inDensity, so the
                                // factor is encoded against Integer.MAX_VALUE for precision.
                                // Example: for 0.5, inDensity is 2147483647 and inTargetDensity is
                                // round(1073741823.5) = 1073741824; for 2.0 the roles swap.
                                options.inDensity = (int) Math.round(Integer.MAX_VALUE / scale);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = (int) Math.round(Integer.MAX_VALUE * scale);
                            }
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        // If the decode throws, peek is closed through closeFinally together with
                        // the error, and the error is rethrown.
                        bitmap = BitmapFactory.decodeStream(new SourceInputStream(peek, 1), null, options);
                    } catch (Throwable decodeError) {
                        try {
                            throw decodeError;
                        } finally {
                            DecodeSupport.closeFinally(peek, decodeError);
                        }
                    }
                    peek.close();
                    // A recorded read error is checked before the null test, so a broken stream
                    // reports its own exception rather than the generic null-bitmap message.
                    Exception decodeException = (Exception) catchingSource.exception;
                    if (decodeException != null) {
                        throw decodeException;
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    }
                    // Replaces whatever density the decode left on the bitmap, which the
                    // artificial densities above can set, with the display's dpi.
                    bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                    // The flip and the rotation both pivot on the bitmap's center; mapRect then
                    // finds where the result lands, and a translation moves it back to the origin.
                    // Example: rotating 400 by 300 by 90 degrees about (200, 150) gives bounds
                    // from x 50 to 350 and y −50 to 350, so the shift is (−50, 50) into a 300 by
                    // 400 bitmap.
                    if (flipHorizontal || orientationDegrees > 0) {
                        Matrix matrix = new Matrix();
                        float centerX = bitmap.getWidth() / 2.0f;
                        float centerY = bitmap.getHeight() / 2.0f;
                        if (flipHorizontal) {
                            matrix.postScale(-1.0f, 1.0f, centerX, centerY);
                        }
                        if (orientationDegrees > 0) {
                            matrix.postRotate(orientationDegrees, centerX, centerY);
                        }
                        float bitmapWidth = bitmap.getWidth();
                        float bitmapHeight = bitmap.getHeight();
                        RectF mappedBounds = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
                        matrix.mapRect(mappedBounds);
                        float left = mappedBounds.left;
                        if (left != 0.0f || mappedBounds.top != 0.0f) {
                            matrix.postTranslate(-left, -mappedBounds.top);
                        }
                        Bitmap transformed;
                        // Only 90 and 270 degrees swap the new bitmap's sides; a null config on
                        // the source falls back to ARGB_8888.
                        if (orientationDegrees != 90 && orientationDegrees != 270) {
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(width, height,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        } else {
                            int height = bitmap.getHeight();
                            int width = bitmap.getWidth();
                            Bitmap.Config bitmapConfig = bitmap.getConfig();
                            transformed = Bitmap.createBitmap(height, width,
                                    bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                        }
                        new Canvas(transformed).drawBitmap(bitmap, matrix, BitmapDefaults.paint);
                        // The original is recycled once its pixels have been drawn into the
                        // transformed copy.
                        bitmap.recycle();
                        bitmap = transformed;
                    }
                    Resources resources = context.getResources();
                    DrawableWrapper drawableWrapper = OptionUtils.asImage(new BitmapDrawable(resources, bitmap));
                    // The result counts as sampled whenever the decode subsampled or
                    // density-scaled, regardless of the later orientation transform.
                    boolean sampled = options.inSampleSize > 1 || options.inScaled;
                    return new DecodeResult(drawableWrapper, sampled);
                }
                case 20: {
                    ExpoFirebaseMessagingService messagingService = (ExpoFirebaseMessagingService) payload;
                    // A new listener is built on every call.
                    return new MessagingListener(messagingService);
                }
                case 21:
                    // Returns the current value of the owner's registry.
                    return ((ModuleHolder) payload).registryOwner.registry.getValue();
                case 22:
                    return ExpoBridgeModule.a((ExpoBridgeModule) payload);
                // Builds the JavaScript object for a module: attaches the module's own components,
                // its view prototypes and its classes to one decorator object, then wraps it in a
                // new module object.
                case 23: {
                    ModuleBuilder moduleBuilder = (ModuleBuilder) payload;
                    // The flag is set before any work below that can throw.
                    moduleBuilder.jsObjectCreated = true;
                    ModuleInterface moduleInterface = moduleBuilder.module;
                    ModuleDefinition moduleDefinition = moduleBuilder.definition;
                    String moduleName = moduleDefinition.name;
                    // The outer trace section is closed in the finally at the end of this branch
                    // and the inner one in its own finally, so both stay balanced when
                    // registration throws.
                    TraceSections.begin("[ExpoModulesCore] ", moduleName.concat(".jsObject"));
                    JavaScriptModuleObject moduleObject;
                    try {
                        AppContext appContext = moduleInterface.getAppContext();
                        // One deallocator is shared by every bridging object made here and by the
                        // final module object.
                        JNIDeallocator deallocator = moduleInterface.getRuntimeContext().deallocator;
                        JSDecoratorsBridgingObject moduleDecorators = new JSDecoratorsBridgingObject(deallocator);
                        ModuleBuilder.attachComponents(moduleBuilder, appContext, moduleDefinition.objectDefinition, moduleDecorators, moduleName);
                        moduleDecorators.registerProperty("__expo_module_name__", false, new ExpectedType[0], new MemoryCache(moduleBuilder), false, new ExpectedType[0], null);
                        JSDecoratorsBridgingObject viewPrototypes = new JSDecoratorsBridgingObject(deallocator);
                        // Every view definition is registered into the one viewPrototypes object,
                        // which is then exposed on the module under the name ViewPrototypes.
                        moduleDefinition.views.forEach((new ModuleRegistrar(deallocator, viewPrototypes, moduleBuilder, appContext))::invoke);
                        moduleDecorators.registerObject("ViewPrototypes", viewPrototypes);
                        Trace.beginSection(com.bumptech.glide.d_2.F("[ExpoModulesCore] Attaching classes"));
                        try {
                            // Each class gets its own prototype object with its components
                            // attached, and is then registered on the module decorators with its
                            // owner's Java class, or null when the owner type is absent or its
                            // classifier is not a ClassRef.
                            for (ClassInfo classInfo : moduleDefinition.classes) {
                                JSDecoratorsBridgingObject classPrototype = new JSDecoratorsBridgingObject(deallocator);
                                ClassBuilder classBody = classInfo.body;
                                String className = classInfo.name;
                                ModuleBuilder.attachComponents(moduleBuilder, appContext, classBody, classPrototype, className);
                                ClassDefinition classDefinition = classInfo.definition;
                                KTypeRef ownerType = classDefinition.ownerType;
                                TypeClassifierRef ownerClassifier;
                                if (ownerType != null) {
                                    ownerClassifier = ownerType.classifier();
                                } else {
                                    ownerClassifier = null;
                                }
                                ClassRef ownerClass;
                                if (ownerClassifier instanceof ClassRef) {
                                    ownerClass = (ClassRef) ownerClassifier;
                                } else {
                                    ownerClass = null;
                                }
                                Class ownerJavaClass = ownerClass != null ? KClassUtils.javaClassOf(ownerClass) : null;
                                boolean takesOwner = classDefinition.takesOwner();
                                boolean isShared = classInfo.isShared;
                                ExpectedType[] argumentTypes = classDefinition.argumentTypes().toArray(new ExpectedType[0]);
                                // The class name is checked for null under the label moduleName
                                // before it is registered.
                                Checks.checkNotNullParameter("moduleName", className);
                                moduleDecorators.registerClass(className, classPrototype, takesOwner, ownerJavaClass, isShared, argumentTypes,
                                        new ClassRegistrationCallback(3, classDefinition, className, appContext));
                            }
                        } finally {
                            Trace.endSection();
                        }
                        // The module object is created and decorated only after every property,
                        // view and class has been registered.
                        moduleObject = new JavaScriptModuleObject(deallocator, moduleName);
                        moduleObject.decorate(moduleDecorators);
                    } finally {
                        Trace.endSection();
                    }
                    return moduleObject;
                }
                // Restores a Bundle saved in shared preferences as a Base64-encoded parcel, but
                // only while its expire time lies in the future.
                case 24: {
                    BundleStore bundleStore = (BundleStore) payload;
                    Bundle bundle = new Bundle();
                    SharedPreferences preferences = (SharedPreferences) bundleStore.value;
                    // A missing expire key reads as 0, which is never later than now, so nothing
                    // is restored without it.
                    if (preferences.getLong("expire", 0L) > new Date().getTime()) {
                        String encodedBundle = preferences.getString("bundle", null);
                        if (encodedBundle != null) {
                            byte[] bytes = Base64.decode(encodedBundle, Base64.DEFAULT);
                            Parcel parcel = Parcel.obtain();
                            parcel.unmarshall(bytes, 0, bytes.length);
                            // unmarshall leaves the read position at the end of the data, so it is
                            // rewound before readBundle.
                            parcel.setDataPosition(0);
                            Bundle storedBundle = parcel.readBundle(null);
                            parcel.recycle();
                            // A null read leaves the empty Bundle in place.
                            if (storedBundle != null) {
                                bundle = storedBundle;
                            }
                        }
                    }
                    // The preferences are cleared on every path, so a saved bundle can be returned
                    // at most once and an expired one is discarded.
                    preferences.edit().clear().apply();
                    return bundle;
                }
                case 25:
                    // Case 25 iterates an Object array.
                    return ArrayUtils.iteratorOf((Object[]) payload);
                default:
                    // Any kind without its own case is treated as an Iterable, and its iterator is
                    // returned.
                    return ((Iterable) payload).iterator();
            }
        } catch (Throwable thrown) {
            // Rethrows the original throwable, not a wrapper, so callers see the exact exception
            // the branch raised.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
        // method never returns normally.
        throw (T) thrown;
    }
}
