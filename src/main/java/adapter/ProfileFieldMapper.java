package adapter;

import app.imaging.util.ResultMapper;

/**
 * The converters for the answers to saving one profile link; each answer carries no result.
 */
public final class ProfileFieldMapper {
    public static final ResultMapper twitterMapper = ResultMapper.mapperSeventeen;
    public static final ResultMapper tiktokMapper = ResultMapper.mapperSeventeen;
    public static final ResultMapper instagramMapper = ResultMapper.mapperSeventeen;
    public static final ResultMapper facebookMapper = ResultMapper.mapperSeventeen;
    public static final ResultMapper websiteMapper = ResultMapper.mapperSeventeen;
    public static final ResultMapper vkontakteMapper = ResultMapper.mapperSeventeen;
}
