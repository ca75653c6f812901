package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.cynovia.project.SdkCallbackHub;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class b {

    /**
     * Returns -1 for a null stream, otherwise the first orientation other than -1 reported by the
     * parsers, tried in list order.
     */
    public static int a(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return -1;
        } else {
            InputStream is2;
            // Every parser must start from the same byte, so a stream without mark/reset support
            // is wrapped to get it.
            if (!is.markSupported()) {
                is2 = new RecyclableBufferedInputStream(is, arrayPool);
            } else {
                is2 = is;
            }
            // The mark limit is 5242880 bytes (5 * 1024 * 1024). A parser that reads past it
            // before reset may fail to rewind.
            is2.mark(5242880);
            return b(parsers, new SdkCallbackHub(5, is2, arrayPool));
        }
    }

    /**
     * Tries each parser on the source in dataTypeHub and stops at the first result other than -1.
     * Returns -1 if the list is empty or every parser gives -1.
     */
    public static int b(List<ImageHeaderParser> parsers, SdkCallbackHub dataTypeHub) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {//遍历方向解析器
            ImageHeaderParser parser = parsers.get(i);
            int res;
            InputStream inputStream;
            switch (dataTypeHub.kind) {
                case 4:
                    res = parser.getOrientation(((ByteBuffer) dataTypeHub.primary), (ArrayPool) dataTypeHub.secondary);
                    break;
                // The stream is reset in finally, even when a parser throws, so the next parser
                // reads from the mark again.
                case 5:
                    inputStream = (InputStream) dataTypeHub.primary;
                    try {
                        res = parser.getOrientation(inputStream, (ArrayPool) dataTypeHub.secondary);
                        break;
                    } finally {
                        inputStream.reset();
                    }
                default:
                    // 其余类型按文件描述符读取
                    ParcelFileDescriptorRewinder fileDescriptorSource = (ParcelFileDescriptorRewinder) dataTypeHub.primary;
                    RecyclableBufferedInputStream debugWrapper = null;
                    try {
                        // Each parser gets a fresh stream over the descriptor, so no rewinding is
                        // needed between parsers.
                        debugWrapper = new RecyclableBufferedInputStream(new FileInputStream(fileDescriptorSource.rewindAndGet().getFileDescriptor()), (ArrayPool) dataTypeHub.secondary);
                        res = parser.getOrientation(debugWrapper, (ArrayPool) dataTypeHub.secondary);
                    } catch (Throwable th) {
                        if (debugWrapper != null) {
                            try {
                                debugWrapper.close();
                            } catch (IOException e) {
                            }
                        }
                        fileDescriptorSource.rewindAndGet();
                        throw th;
                    }
                    try {
                        debugWrapper.close();
                    } catch (IOException e) {
                    }
                    fileDescriptorSource.rewindAndGet();
                    break;
            }
            if (res != -1) {
                return res;
            }
        }
        return -1;
    }

    /**
     * Returns the first type other than UNKNOWN. Returns UNKNOWN for a null stream, an empty list,
     * or no match.
     */
    public static ImageHeaderParser.ImageType c(ArrayPool arrayPool, InputStream is, List<ImageHeaderParser> parsers) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        } else {
            InputStream is2;
            if (!is.markSupported()) {
                is2 = new RecyclableBufferedInputStream(is, arrayPool);
            } else {
                is2 = is;
            }
            is2.mark(5242880);
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderParser parser = parsers.get(i);
                try {
                    ImageHeaderParser.ImageType type = parser.getType(is2);
                    if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                        return type;
                    }
                } finally {
                    // This runs even on the early return, so the caller gets the stream back at
                    // its mark.
                    is2.reset();
                }
            }
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Unlike the stream version, nothing here rewinds the buffer between parsers.
     */
    public static ImageHeaderParser.ImageType d(ByteBuffer buffer, List<ImageHeaderParser> parsers) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageHeaderParser.ImageType type = parser.getType(buffer);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
