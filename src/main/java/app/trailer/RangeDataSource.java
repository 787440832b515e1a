package app.trailer;

import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.TransferListener;
import androidx.media3.datasource.cache.CacheDataSource;

import java.io.IOException;

import kotlin.text.StringsKt;

/**
 * Téléchargement par plages : chaque plage ouverte ici fait au plus 4 Mio
 * et la lecture enchaîne les suivantes.
 */
public final class RangeDataSource implements DataSource {
    public final DataSource upstream;
    public final long chunkSize = 4 * 1024 * 1024;
    
    public Uri rangeUri;
    public long position;
    public long contentLength = -1;
    public long rangeEnd;
    public boolean rangeOpen;
    
    // Évite de rouvrir sans fin des plages vides quand l'amont s'arrête
    // avant la taille annoncée.
    public boolean justOpened;
    
    /**
     * Every range is opened through this upstream, so each 4 MiB range can be served from the
     * cache on its own.
     */
    public RangeDataSource(CacheDataSource upstream) {
        this.upstream = upstream;
    }
    
    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }
    
    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Uri requestUri = dataSpec.uri;
        // La taille du flux est lue dans le paramètre « clen » de l'URL ;
        // sans elle, la source amont est lue d'une seule traite.
        String clen = requestUri.getQueryParameter("clen");
        Long longClen = clen != null ? StringsKt.toLongOrNull(clen) : null;
        if (longClen == null) {
            rangeUri = null;
            rangeOpen = true;
            return upstream.open(dataSpec);
        }
        rangeUri = requestUri;
        position = dataSpec.position;
        long length = dataSpec.length;
        // contentLength is an absolute end offset, not a length. For example, clen 10000000 with
        // position 1000 and length 500 gives min(10000000, 1500) = 1500.
        contentLength = length != -1L ? Math.min(longClen, position + length) : longClen;
        
        openNextRange();
        // The returned length counts from the requested position, so in the example above it is
        // 1500 - 1000 = 500.
        return contentLength - position;
    }
    
    public void openNextRange() throws IOException {
        // The previous range is closed before the next one opens, so at most one upstream request
        // is open at a time.
        if (rangeOpen) {
            upstream.close();
        }
        
        // The range bounds are inclusive, hence end - 1. For example, position 0 and contentLength
        // 10000000 give "0-4194303", and the next range starts at 4194304.
        long end = Math.min(position + chunkSize, contentLength);
        Uri uri = rangeUri.buildUpon()
                .appendQueryParameter("range", position + "-" + (end - 1))
                .build();
        
        // The offset lives only in the range parameter, so each range is requested from position 0
        // with an unknown length.
        DataSpec spec = new DataSpec(uri);
        upstream.open(spec);
        rangeEnd = end;
        rangeOpen = true;
        justOpened = true;
    }
    
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // Without clen, reads pass straight through to the upstream.
        if (rangeUri == null) return upstream.read(buffer, offset, length);
        if (length == 0) return 0;
        if (position >= contentLength) return -1;
        if (position >= rangeEnd) {
            openNextRange();
        }
        
        // This never reads past the current range. The min is at most length, so the int cast
        // cannot overflow.
        int maxRead = (int) Math.min(length, rangeEnd - position);
        int bytesRead = upstream.read(buffer, offset, maxRead);
        
        if (bytesRead == -1) {
            if (justOpened) {
                // Fin vue juste après l'ouverture : la lecture s'arrête.
                return -1;
            }
            // Fin de plage sans vraie fin de flux : on enchaîne la suivante.
            rangeEnd = position;
            return read(buffer, offset, length);
        }
        
        // Any byte read clears the flag, so only a range that is empty right after opening ends
        // the stream.
        justOpened = false;
        position += bytesRead;
        return bytesRead;
    }
    
    @Override
    public Uri getUri() {
        return rangeUri != null ? rangeUri : upstream.getUri();
    }
    
    @Override
    public void close() throws IOException {
        // The upstream is closed only while a range is open, so a second close does not reach it.
        if (rangeOpen) {
            upstream.close();
        }
        rangeOpen = false;
    }
}
