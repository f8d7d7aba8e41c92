package api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Stand-in for Retrofit's response wrapper as the app reads it: the body as a public field (see
 * network.ApiResponse, the same thing under its other name). An
 * endpoint typed {@code CallResponse<ResponseBody>} gets its body through {@link ConverterFactory},
 * which must be added to the Retrofit builder ahead of the JSON converter.
 */
public final class CallResponse<T> extends network.ApiResponse<T> {
    public CallResponse(T body) {
        super(body);
    }

    /** Makes {@code CallResponse<ResponseBody>} from the whole body, read into memory. */
    public static final class ConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (getRawType(type) != CallResponse.class || !(type instanceof ParameterizedType)
                    || getRawType(getParameterUpperBound(0, (ParameterizedType) type)) != ResponseBody.class) {
                return null;
            }
            return new Converter<ResponseBody, CallResponse<ResponseBody>>() {
                @Override
                public CallResponse<ResponseBody> convert(ResponseBody value) throws IOException {
                    try {
                        return new CallResponse<>(ResponseBody.create(value.contentType(), value.bytes()));
                    } finally {
                        value.close();
                    }
                }
            };
        }
    }
}
